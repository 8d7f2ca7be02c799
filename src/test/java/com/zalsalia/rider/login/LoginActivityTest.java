package com.zalsalia.rider.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.dialogText;
import static server.TestServers.shownDialog;
import static server.TestServers.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.rider.transportconnect.TransportConnectLoginActivity;
import com.zalsalia.torrens.R;

import app.rider.support.AppPreferences;

import helpshift.SessionHolder;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

/** A registered rider logs in with email and password, the screen and the server checking them; a transport card's holder signs up. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void openTheScreen() {
        // The account must exist on the server before the screen opens, so that only the password
        // decides success or refusal.
        TestServers.signUp("dee@example.com", "secret1");
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeTheScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theRightPasswordStoresTheSessionAndGoesBackToTheSplashScreen() {
        logIn("dee@example.com", "secret1");
        // Leaving the screen happens after the network reply, so this polls instead of asserting
        // straight away.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionManager.isLoggedIn());
    }

    @Test
    public void signingInHandsTheDevicesNewPushTokenToTheServerAndTheSupportChat() {
        // Deleting the token first means the token read next is new for this test, so matching it
        // later proves sign-in sent the current token and not a stored one.
        FirebaseMessaging.getInstance().deleteToken();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        logIn("dee@example.com", "secret1");
        // The support chat's holder is the last place the token reaches, so once it has arrived
        // the preference and the server are checked directly.
        waitFor(() -> token.equals(SessionHolder.getInstance().pushToken));

        assertEquals(token, AppPreferences.getInstance(app).getOrCreateGcmToken());
        assertEquals(token, api.server.pushToken("dee@example.com"));
    }

    @Test
    public void emptyFieldsAndABadAddressAreRefusedOnTheScreen() {
        // With both fields empty, the screen shows one general alert and also marks each field
        // with its own missing-value error.
        logIn("", "");
        assertEquals(app.getString(R.string.login_validation_error), alertMessage());
        assertEquals(app.getString(R.string.login_email_missing_error),
                ((EditText) activity.findViewById(R.id.username)).getError().toString());
        assertEquals(app.getString(R.string.login_password_missing_error),
                ((EditText) activity.findViewById(R.id.password)).getError().toString());

        // A valid password with an address lacking @ gets the email-format message. No activity is
        // started, so no login went ahead.
        logIn("dee.example.com", "secret1");
        assertEquals(app.getString(R.string.login_email_validation_error), alertMessage());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        logIn("dee@example.com", "wrong");
        // Only a non-empty message is required here, because the wording comes from the server.
        assertFalse(alertMessage().isEmpty());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void aTransportCardSignInWithNoLinkedAccountSignsUpTheCardHolder() throws Exception {
        activity.findViewById(R.id.login_button_transport_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The transport-card button starts TransportConnectLoginActivity for a result, and that
        // intent is reused below to deliver the result.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TransportConnectLoginActivity.class.getName(), signIn.getComponent().getClassName());
        // Clearing the queue means the later peek sees only activities started after the card
        // sign-in returns.
        shadowOf(app).clearNextStartedActivities();

        // Returning RESULT_OK with a code taken from the server's authorize page imitates the
        // issuer redirecting back to the app.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("code", codeFromTheIssuersPage()));
        // The no-linked-account dialog is recognised by its no button, and this waits until that
        // button exists.
        waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.no_button) != null);
        assertEquals(app.getString(R.string.no_linked_account), dialogText(R.id.title_label));
        // Declining to link an existing account makes the app sign the card holder up, which logs
        // the rider in and returns to the splash screen.
        shownDialog().findViewById(R.id.no_button).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SessionManager.isLoggedIn());
    }

    /** The code the issuer's sign-in page gives, as its form hands it to the redirect. */
    private String codeFromTheIssuersPage() throws Exception {
        // Reads the authorize page over plain HTTP from the test server and pulls the value out of
        // its hidden code input. find fails the test if the page has no such input.
        try (InputStream page = new URL(api.server.baseUrl() + "/oauth/authorize?redirect_uri=x").openStream()) {
            Matcher code = Pattern.compile("name=\"code\" value=\"([^\"]+)\"").matcher(new String(page.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(code.find());
            return code.group(1);
        }
    }

    private void logIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        // Idling after the click runs the validation and any dialog it posts before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alertMessage() {
        return dialogText(R.id.message_label);
    }
}
