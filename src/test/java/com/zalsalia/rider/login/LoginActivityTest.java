package com.zalsalia.rider.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.await;
import static server.TestServers.waitFor;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.network.SessionRequest;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.torrens.R;

import server.TestServers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A registered rider logs in with email and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    @Test
    public void theRightPasswordStoresTheSessionAndGoesBackToTheSplashScreen() {
        await(RestClient.INSTANCE.signUp(new SessionRequest.SignUpRequestBuilder().withDeviceId("device-1")
                .withEmail("dee@example.com").withPassword("secret1").withPasswordConfirmation("secret1")
                .withFirstName("Dee").withLastName("Lo").build())).assertCompleted();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.username)).setText("dee@example.com");
        ((EditText) activity.findViewById(R.id.password)).setText("secret1");
        activity.findViewById(R.id.login_button).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionManager.isLoggedIn());
        controller.pause().stop().destroy();
    }
}
