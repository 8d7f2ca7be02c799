package com.zalsalia.rider.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.await;
import static server.TestServers.dialogText;
import static server.TestServers.shownDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionRequest;
import com.zalsalia.torrens.R;

import server.TestServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;



/** A rider asks for a password reset from the forgot-password screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private ActivityController<ForgotPasswordActivity> controller;
    private ForgotPasswordActivity activity;

    /**
     * Signing up first gives the server a known rider, so the success and unknown-email cases
     * differ only in the address typed. assertCompleted makes the whole test fail if that sign-up
     * does not finish.
     */
    @Before
    public void openTheScreen() {
        await(RestClient.INSTANCE.signUp(new SessionRequest.SignUpRequestBuilder().withDeviceId("device-1")
                .withEmail("dee@example.com").withPassword("pw").withPasswordConfirmation("pw")
                .withFirstName("Dee").withLastName("Lo").build())).assertCompleted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class);
        controller = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup();
        activity = controller.get();
        // Runs work that setup posted to the main looper, so the screen is settled before any test
        // touches it.
        idle();
    }

    @After
    public void closeTheScreen() {
        controller.pause().stop().destroy();
    }

    /**
     * Robolectric keeps posted main-thread tasks queued until the looper is idled, so without this
     * no click handler or dialog would have run when the assertions execute.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    private EditText emailInput() {
        return activity.findViewById(R.id.email_input);
    }

    /**
     * The looper is idled after typing and again after the click, so text-change work finishes
     * before validation and the click's results are visible to the caller.
     */
    private void resetWith(String email) {
        emailInput().setText(email);
        idle();
        activity.findViewById(R.id.reset_password_btn).performClick();
        idle();
    }

    @Test
    public void aKnownRiderIsToldTheResetWasSentAndOkClosesTheScreen() {
        assertEquals(activity.getString(R.string.reset_password), activity.getTitle().toString());
        resetWith("dee@example.com");
        assertEquals(activity.getString(R.string.forgot_password_success_dialog_msg), dialogText(R.id.message_label));
        // Pressing OK in the success dialog is what finishes the activity, and isFinishing
        // confirms it.
        shownDialog().findViewById(R.id.ok_button).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyOrMalformedEmailIsRefusedOnTheScreenWithoutARequest() {
        // An empty address and one with no @ each set a different error on the field. No dialog
        // ever appears, so neither attempt got as far as a server answer.
        resetWith("");
        assertEquals(activity.getString(R.string.forgot_password_missing_email_warning), emailInput().getError().toString());
        resetWith("dee-at-example");
        assertEquals(activity.getString(R.string.forgot_password_email_validation_error), emailInput().getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anUnknownEmailShowsTheServersRefusalAndTheScreenStays() {
        resetWith("nobody@example.com");
        // The dialog shows the server's own wording, the same text RestClientTest expects for an
        // unknown address.
        assertEquals("Email not found.", dialogText(R.id.message_label));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineTheNotConnectedDialogShowsInsteadOfARequest() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        resetWith("dee@example.com");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The retry button is what tells the not-connected dialog apart from the message dialogs
        // the other cases show.
        assertTrue(dialog.findViewById(R.id.retry_button) != null);
    }
}
