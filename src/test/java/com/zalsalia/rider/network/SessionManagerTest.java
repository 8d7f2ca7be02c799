/*
 * Drives SessionManager against the test server that the TestServers.Running rule provides. Riders
 * are registered through RestClient and saved into the session. A restart is imitated by dropping
 * the singleton and calling init again. Setup and teardown bracket every test with init and a
 * nulled INSTANCE, so no in-memory session carries over between tests. Validation is checked for
 * success, for a token the server no longer holds, and for a minimum app version no build can
 * meet.
 */
package com.zalsalia.rider.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.TestServers.await;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.User;

import errors.ExpiredTokenException;
import server.TestServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Completable;
import rx.observers.TestSubscriber;

/** The rider's session: kept across restarts, validated with the server under its token, signed out. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    /**
     * Each test gets a running server, and api.server is used to change its settings.
     */
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private Application app;

    @Before
    public void startTheSession() {
        app = RuntimeEnvironment.getApplication();
        SessionManager.init(app);
    }

    @After
    public void forgetTheSession() {
        // Dropping the instance makes the next test's init build a fresh one.
        SessionManager.INSTANCE = null;
    }


    private static void complete(Completable call) {
        // A Completable emits no items, so it is viewed as an Observable of Object only so that
        // await can collect its completion or error.
        await(call.<Object>toObservable()).assertNoErrors();
    }

    private static void restart() {
        // Only persisted state survives this, so anything still logged in afterwards was read back
        // from storage.
        SessionManager.INSTANCE = null;
        SessionManager.init(RuntimeEnvironment.getApplication());
    }

    private User signUp(String email) {
        // The first User emitted by the sign-up call carries the auth token that later checks
        // compare against.
        return await(RestClient.INSTANCE.signUp(new SessionRequest.SignUpRequestBuilder().withDeviceId("device-1")
                .withEmail(email).withPassword("secret1").withPasswordConfirmation("secret1")
                .withFirstName("Ann").withLastName("Lee").build())).getOnNextEvents().get(0);
    }

    @Test
    public void aSavedRiderStaysLoggedInAcrossARestartIsValidatedAndSignsOut() {
        assertFalse(SessionManager.isLoggedIn());
        User user = signUp("ann@example.com");
        SessionManager.saveUserData(user);
        restart();
        assertTrue(SessionManager.isLoggedIn());
        assertEquals(user.getAuthToken(), SessionManager.getCurrentAuthToken());
        assertEquals("Ann Lee", SessionManager.getUserFullName());

        User validated = await(SessionManager.validate(app, new LatLng(-33.86, 151.1))).getOnNextEvents().get(0);
        assertEquals(user.getId(), validated.getId());

        complete(SessionManager.signOut(app));
        assertFalse(SessionManager.isLoggedIn());
        // A second restart shows that signOut removed the stored session, not just the in-memory
        // one.
        restart();
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void aTokenTheServerNoLongerHoldsFailsValidationAsExpired() {
        User user = signUp("bea@example.com");
        SessionManager.saveUserData(user);
        // The server drops the token while the session still holds it, so validate sends a token
        // the server refuses.
        complete(RestClient.INSTANCE.signOut(user.getAuthToken()));
        TestSubscriber<User> validation = await(SessionManager.validate(app, new LatLng(-33.86, 151.1)));
        assertTrue(validation.getOnErrorEvents().get(0) instanceof ExpiredTokenException);
    }

    @Test
    public void aLockedOutAppVersionFailsValidation() {
        SessionManager.saveUserData(signUp("cy@example.com"));
        // Integer.MAX_VALUE as the minimum leaves no app version code that can satisfy it.
        api.server.setMinimumAppVersion(Integer.MAX_VALUE);
        TestSubscriber<User> validation = await(SessionManager.validate(app, new LatLng(-33.86, 151.1)));
        assertTrue(validation.getOnErrorEvents().get(0) instanceof errors.InvalidAppVersionException);
    }
}
