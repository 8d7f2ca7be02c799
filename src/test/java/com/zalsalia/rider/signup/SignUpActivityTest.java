/*
 * Fills SignUpActivity's five fields and taps the sign-up button through the signUp helper. The
 * helper drains the main looper so validation errors, toasts and dialogs are in place before any
 * assertion. Field errors are read back from each EditText by error(). A valid form goes to the
 * test server, after which the success layout shows, the session is saved and SplashScreenActivity
 * is started. Two failures are also covered. An email the server already holds gives an error
 * dialog. No active network gives a dialog with a retry button and leaves the rider signed out.
 */
package com.zalsalia.rider.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.dialogText;
import static server.TestServers.shownDialog;
import static server.TestServers.waitFor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.torrens.R;

import server.TestServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A new rider signs up: every field is checked at once, then the server registers the rider. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<SignUpActivity> controller;
    private SignUpActivity activity;

    @Before
    public void openTheScreen() {
        // setup() takes the activity through create, start and resume, so its views exist for the
        // helper to fill.
        controller = Robolectric.buildActivity(SignUpActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeTheScreen() {
        // Tearing the activity down keeps its work from running into the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewRiderIsRegisteredSignedInAndSentToTheSplashScreen() {
        // The first name is padded with spaces, yet the saved first name is "Dee", so the form
        // trims it before sending.
        signUp(" Dee ", "Lo", "dee@example.com", "secret12", "secret12");
        // The server replies asynchronously, so the test waits first for the success layout and
        // then for the launch of the next screen.
        waitFor(() -> activity.findViewById(R.id.sign_up_success_layout).getVisibility() == View.VISIBLE);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, unlike the peek used while
        // waiting.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionManager.isLoggedIn());
        assertEquals("Dee", SessionManager.getUserFirstName());
    }

    @Test
    public void everyBadFieldIsMarkedAtOnceAndNothingIsSent() {
        // Each field breaks a different rule: a first name of only spaces, an empty last name, an
        // email without "@", a five-letter password and a confirmation that differs. All five
        // errors must appear after a single tap.
        signUp("  ", "", "dee.example.com", "short", "other");
        assertEquals(app.getString(R.string.sign_up_error_missing_first_name), error(R.id.first_name_input));
        assertEquals(app.getString(R.string.sign_up_error_missing_last_name), error(R.id.last_name_input));
        assertEquals(app.getString(R.string.sign_up_error_invalid_email), error(R.id.email_input));
        assertEquals(app.getString(R.string.sign_up_error_invalid_password), error(R.id.password_input));
        assertEquals(app.getString(R.string.sign_up_error_passwords_do_not_match), error(R.id.confirm_password_input));
        // The toast sums up the failed check alongside the per-field errors.
        assertEquals(app.getString(R.string.sign_up_error_validation_fails), ShadowToast.getTextOfLatestToast());

        // With email and passwords empty, the missing-field messages replace the invalid-field
        // ones. The first name is now valid, so its error must be cleared.
        signUp("Dee", "Lo", "", "", "");
        assertEquals(app.getString(R.string.sign_up_error_missing_email), error(R.id.email_input));
        assertEquals(app.getString(R.string.sign_up_error_missing_password), error(R.id.password_input));
        assertEquals(app.getString(R.string.sign_up_error_missing_confirmation_password), error(R.id.confirm_password_input));
        assertNull(error(R.id.first_name_input));
        // No screen was started, since the form never got past validation.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void anEmailAlreadyHeldIsRefusedByTheServer() {
        // The email is registered first, so the form's sign-up collides with an account the server
        // already holds.
        TestServers.signUp("dee@example.com", "secret12");
        signUp("Dee", "Lo", "dee@example.com", "secret12", "secret12");
        // The server's wording isn't fixed by the test; it only has to be non-empty.
        assertTrue(!dialogText(R.id.message_label).isEmpty());
        assertEquals(app.getString(R.string.error_title), dialogText(R.id.title_label));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void offlineTheNotConnectedDialogShowsAndNothingIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline to the connectivity
        // checks.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signUp("Dee", "Lo", "dee@example.com", "secret12", "secret12");
        // The dialog may be shown before its retry button is in place, so the test waits for both.
        waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.retry_button) != null);
        assertTrue(!SessionManager.isLoggedIn());
    }

    private void signUp(String first, String last, String email, String password, String confirmation) {
        ((EditText) activity.findViewById(R.id.first_name_input)).setText(first);
        ((EditText) activity.findViewById(R.id.last_name_input)).setText(last);
        ((EditText) activity.findViewById(R.id.email_input)).setText(email);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        ((EditText) activity.findViewById(R.id.confirm_password_input)).setText(confirmation);
        activity.findViewById(R.id.sign_up_button).performClick();
        // Idling the main looper lets the click handler's posted work run before the helper
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // A field without an error gives null, which the tests use to check that an error has been
        // cleared.
        return error == null ? null : error.toString();
    }
}
