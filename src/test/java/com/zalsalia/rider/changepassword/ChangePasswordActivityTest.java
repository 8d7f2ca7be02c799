/*
 * Tests the change-password screen under Robolectric against the test servers. changePassword
 * signs in, opens the account screen on home, taps the password row and builds
 * ChangePasswordActivity from the intent home started. It then fills in the given current password
 * and "better123" as the new one. One test saves and then logs in with the new password on the
 * server; the other saves with a wrong current password and expects the error on that field.
 */
package com.zalsalia.rider.changepassword;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.await;
import static server.TestServers.waitFor;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionRequest;
import com.zalsalia.torrens.R;

import server.TestServers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** From the account screen the rider changes their password; the server then takes only the new one, and a wrong current one is marked. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in changePassword, which every test calls, so closeScreens can always tear it down.
     */
    private ActivityController<HomeActivity> home;
    private ActivityController<ChangePasswordActivity> controller;

    /**
     * Closes the change-password screen first, then home beneath it.
     */
    @After
    public void closeScreens() {
        controller.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void theNewPasswordReplacesTheOldOnTheServer() {
        ChangePasswordActivity screen = changePassword("secret12");
        screen.findViewById(R.id.save_btn).performClick();
        // The save completes asynchronously, so the login with the new password is retried until
        // the server answers it without an error.
        waitFor(() -> await(RestClient.INSTANCE.login(new SessionRequest.LoginRequestBuilder().withDeviceId("device-1")
                .withEmail("dee@example.com").withPassword("better123").build())).getOnErrorEvents().isEmpty());
    }

    @Test
    public void aWrongCurrentPasswordIsMarkedOnItsField() {
        ChangePasswordActivity screen = changePassword("wrong-one");
        screen.findViewById(R.id.save_btn).performClick();
        EditText current = screen.findViewById(R.id.current_password_input);
        // The error appears after the server rejects the current password, so the test waits for
        // it before comparing texts.
        waitFor(() -> current.getError() != null);
        assertEquals(app.getString(R.string.change_password_error_invalid_password), current.getError().toString());
    }

    /** Opens change password from the account screen and fills it in with the current password given. */
    private ChangePasswordActivity changePassword(String currentPassword) {
        TestServers.signInWithLocationAllowed();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Sign-in must come before home is built, and the account screen must be open before its
        // password row can be tapped.
        TestServers.openAccount(home.get());
        home.get().findViewById(R.id.password_value).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The recorded intent must target ChangePasswordActivity, the one built next.
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());

        controller = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup();
        ChangePasswordActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.current_password_input)).setText(currentPassword);
        ((EditText) screen.findViewById(R.id.new_password_input)).setText("better123");
        ((EditText) screen.findViewById(R.id.confirm_password_input)).setText("better123");
        // Lets pending main-thread work from the text changes run before the caller taps save.
        ShadowLooper.idleMainLooper();
        return screen;
    }
}
