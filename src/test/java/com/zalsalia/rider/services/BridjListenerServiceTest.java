/*
 * Calls BridjListenerService's message and token callbacks directly on a service built by
 * Robolectric, for a rider who is signed up on the test server and saved in the session. A
 * stop-next data message is checked three ways: a StopNextEvent on the ListenerRegistry bus, one
 * posted notification, and that notification's tap intent. The tap intent is sent through a Parcel
 * to show its StopNextNotification extra survives. Messages for another traveler id, or arriving
 * after sign-out, must post nothing. A new push token must be stored in AppPreferences and reach
 * the server on the next session validation.
 */
package com.zalsalia.rider.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.await;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.google.common.eventbus.Subscribe;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.notifications.StopNextNotification;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;

import app.rider.support.AppPreferences;
import app.rider.support.HomeNavigation;
import app.rider.support.ListenerRegistry;
import events.StopNextEvent;
import server.TestServers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Push: a data message becomes a notification for the signed-in rider; a new token is kept and sent. */
@RunWith(RobolectricTestRunner.class)
public class BridjListenerServiceTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private final Application app = RuntimeEnvironment.getApplication();
    private BridjListenerService service;
    private User rider;

    public static class StopListener {
        public final List<StopNextEvent> received = new ArrayList<>();

        @Subscribe
        public void onStopNext(StopNextEvent event) {
            received.add(event);
        }
    }

    @Before
    public void signIn() {
        rider = TestServers.signUp("dee@example.com", "secret12");
        // The session is saved before the service exists, so its messages are judged against this
        // rider's id.
        SessionManager.saveUserData(rider);
        // create() runs onCreate only, and the tests then call the callbacks themselves instead of
        // going through Firebase delivery.
        service = Robolectric.buildService(BridjListenerService.class).create().get();
    }

    @Test
    public void aStopNextMessagePostsItsEventAndANotificationThatOpensTheSplashScreen() {
        StopListener listener = new StopListener();
        // The listener is registered before the message so the event is caught. It is unregistered
        // after the looper drains so later tests' events don't reach it.
        ListenerRegistry.INSTANCE.registerListeners(listener);
        service.onMessageReceived(stopNext(rider.getId()));
        // Draining the main looper runs any work the service posted, so the event and notification
        // exist before the checks.
        ShadowLooper.idleMainLooper();
        ListenerRegistry.INSTANCE.bus.unregister(listener);

        assertEquals(1, listener.received.size());
        List<android.app.Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your stop is next", shown.get(0).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads back the Intent wrapped in the notification's PendingIntent.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(rider.getId(), tap.getStringExtra(HomeNavigation.TRAVELER_ID_KEY));
        // As the system hands it on: written to a parcel and read back.
        Parcel parcel = Parcel.obtain();
        tap.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // Without the app's class loader the Parcelable extra can't be unmarshalled into
        // StopNextNotification.
        delivered.setExtrasClassLoader(StopNextNotification.class.getClassLoader());
        // The message's "booking" JSON has to come through the parcel round trip unchanged.
        assertEquals("{\"id\":\"b-1\"}", ((StopNextNotification) delivered.getParcelableExtra(HomeNavigation.NOTIFICATION_KEY)).getBooking());
    }

    @Test
    public void messagesForAnotherRiderOrWhenSignedOutAreDropped() {
        // This message names a different traveler id than the signed-in rider's.
        service.onMessageReceived(stopNext("someone-else"));
        // await() blocks until the session is cleared, so the next message meets a signed-out
        // state.
        SessionManager.clearUserData(app).await();
        service.onMessageReceived(stopNext(rider.getId()));
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }

    @Test
    public void aNewTokenIsKeptAndTheSessionUpdateSendsIt() {
        FirebaseMessaging.getInstance().deleteToken();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        service.onNewToken(token);
        // The stored token is returned here instead of a new one being created, which proves
        // onNewToken saved it.
        assertEquals(token, AppPreferences.getInstance(app).getOrCreateGcmToken());
        // Validation runs with no location and carries the stored token to the server, whose
        // record is checked next.
        await(SessionManager.validate(app, null)).assertNoErrors();
        assertEquals(token, api.server.pushToken("dee@example.com"));
    }

    private static RemoteMessage stopNext(String travelerId) {
        // Map.of builds the data payload from the message type, traveler id, title, description,
        // booking id and booking JSON.
        return new RemoteMessage(Map.of("bridj_message_type", "stop_next", "traveler_id", travelerId,
                "title", "Trip", "description", "Your stop is next", "booking_id", "b-1", "booking", "{\"id\":\"b-1\"}"));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
