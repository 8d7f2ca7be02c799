/*
 * Launches SplashScreenActivity under set conditions and checks which screen it starts next or
 * which dialog it shows. The conditions are Play services status, location permission,
 * connectivity, test-server state, a saved session, booked trips and notification extras. Before
 * each test the GPS and network providers are disabled so no location fix is available. Teardown
 * resets the static GoogleApiAvailability.status and destroys any screen built. nextStarted waits
 * for each launch and takes the started intents one at a time. homeScreensOpened maps a run of
 * HomeActivity intents to the first fragment each opens.
 */
package com.zalsalia.rider.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.await;
import static server.TestServers.dialogText;
import static server.TestServers.shownDialog;
import static server.TestServers.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.net.ConnectivityManager;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.GoogleApiAvailability;
import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.login.LoginActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.notifications.FeedbackRequestNotification;
import com.zalsalia.rider.notifications.Notification;
import com.zalsalia.rider.notifications.StopNextNotification;
import com.zalsalia.rider.notifications.TripAlertNotification;
import com.zalsalia.torrens.R;

import app.rider.support.HomeNavigation;
import server.TestServers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen checks Play services and the location permission, then routes on the session. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private Application app;
    private ActivityController<SplashScreenActivity> controller;

    @Before
    public void noLocationFix() {
        app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, no test can get a location fix.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    @After
    public void closeTheScreen() {
        // status is static, so a test that sets it to 1 would otherwise leave later tests without
        // Play services.
        GoogleApiAvailability.status = 0;
        // The guard covers a test that fails before any screen was built.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aRiderWhoIsNotSignedInIsSentToLogin() {
        allowLocation();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aSignedInRiderGoesHomeOnlineAndOffline() {
        SessionManager.saveUserData(signUp());
        allowLocation();
        Intent next = nextScreen();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Building home from the splash's intent shows that it lands on the find trips fragment.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("find_trips_fragment"));
        // The first splash is destroyed before the second launch, so it can't start anything that
        // is read below.
        controller.pause().stop().destroy();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline and closing the server shows that a saved session still routes home with
        // no way to validate it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        api.server.close();
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aSignedInRiderWithATripUnderWayGoesHomeWithTheJourneyOnTop() {
        // Picked up 12 minutes ago: the splash keeps a journey from 10 minutes after its ride's
        // departure to 10 minutes after its arrival (the server's ride takes 4 minutes).
        Journey riding = signedInWithATripLeaving(signUp(), new DateTime().minusMinutes(17));
        start();

        // All three launches must be HomeActivity, each opening a different first fragment, with
        // null meaning find trips.
        List<Intent> stack = List.of(nextStarted(), nextStarted(), nextStarted());
        assertEquals("[DynamicJourneyFragment, passes_list_fragment, null]", homeScreensOpened(stack).toString());
        Intent journey = stack.get(0);
        // The journey extra must carry the trip booked for this rider.
        assertEquals(riding.getBookingId(), ((Journey) journey.getParcelableExtra(HomeActivity.journeyExtraKey)).getBookingId());
    }

    @Test
    public void aTappedTripAlertOpensHomeWithThePassesListOnTop() {
        User rider = signUp();
        SessionManager.saveUserData(rider);
        allowLocation();
        startFromTap(new TripAlertNotification(payload(TripAlertNotification.MESSAGE_TYPE, rider, "Your bus is running late")), rider);

        List<String> opened = homeScreensOpened(List.of(nextStarted(), nextStarted()));
        // Only membership is checked, so these two launches may come in either order.
        assertTrue(opened.toString(), opened.contains("passes_list_fragment") && opened.contains(null));
    }

    @Test
    public void aTappedFeedbackRequestOpensHomeToRateTheEndedTrip() {
        User rider = signUp();
        // A trip that left three hours ago has ended, so it is the one offered for feedback.
        Journey ended = signedInWithATripLeaving(rider, new DateTime().minusHours(3));
        startFromTap(new FeedbackRequestNotification(payload(FeedbackRequestNotification.MESSAGE_TYPE, rider, "How was your trip?")), rider);

        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ended.getBookingId(), ((Journey) home.getParcelableExtra(HomeActivity.feedbackExtraKey)).getBookingId());
    }

    @Test
    public void aTappedStopAlertWhoseTripIsNotUnderWaySaysSoAndOpensHome() {
        User rider = signUp();
        // Leaving in two hours, this trip isn't under way when the stop alert is tapped.
        Journey later = signedInWithATripLeaving(rider, new DateTime().plusHours(2));
        Bundle alert = payload(StopNextNotification.MESSAGE_TYPE, rider, "Your stop is next");
        // booking_id ties the alert to that trip.
        alert.putString("booking_id", later.getBookingId());
        startFromTap(new StopNextNotification(alert), rider);

        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(app.getString(R.string.upcoming_trip_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineWithoutASessionGoesToLogin() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline with no saved session, the splash still sends the rider to login.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        allowLocation();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void anOldAppVersionIsLockedOut() {
        // No app version can meet this minimum, so the splash shows the unavailable dialog.
        api.server.setMinimumAppVersion(Integer.MAX_VALUE);
        allowLocation();
        start();
        assertEquals(app.getString(R.string.app_unavailable_title), dialogText(R.id.title_label));
        assertEquals(app.getString(R.string.app_unavailable_msg), dialogText(R.id.message_label));
    }

    @Test
    public void anUnreachableServerOffersARetryThatTriesAgain() {
        SessionManager.saveUserData(signUp());
        // The session is saved but the server is closed, so validation fails and the error dialog
        // appears.
        api.server.close();
        allowLocation();
        start();
        assertEquals(app.getString(R.string.error_title), dialogText(R.id.title_label));
        Dialog retry = shownDialog();
        retry.findViewById(R.id.ok_button).performClick();
        // A retry has happened once a newer dialog with its own OK button replaces the first one.
        waitFor(() -> ShadowDialog.getLatestDialog() != retry && shownDialog().findViewById(R.id.ok_button) != null);
        assertFalse(retry.isShowing());
    }

    @Test
    public void withoutPlayServicesTheAppCanOnlyExit() {
        // A non-zero status makes Play services look unavailable, which leaves only the
        // required-services dialog.
        GoogleApiAvailability.status = 1;
        allowLocation();
        start();
        assertEquals(app.getString(R.string.google_play_services_required_error_title), dialogText(R.id.title_label));
    }

    @Test
    public void locationIsAskedForThenExplainedThenSentToSettings() {
        // Location was never granted, so the first thing started is the system permission request.
        start();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // Pausing and resuming runs the permission check again, now with a rationale wanted, so
        // the retry dialog shows.
        controller.pause().resume();
        waitFor(() -> shownDialog() != null);
        assertEquals(app.getString(R.string.retry_btn_text), dialogText(R.id.ok_button));

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        // With no rationale wanted, the check runs again and the dialog's button offers settings
        // instead of a retry.
        controller.pause().resume();
        waitFor(() -> app.getString(R.string.settings_btn_text).equals(dialogText(R.id.ok_button)));
    }

    @Test
    public void aRefusedTokenShowsTheInvalidTokenDialogWhoseButtonSignsOutToTheSplashScreen() {
        User rider = signUp();
        // Signing out on the server first makes the token saved below one the server refuses.
        await(RestClient.INSTANCE.signOut(rider.getAuthToken()).toObservable()).assertNoErrors();
        SessionManager.saveUserData(rider);
        allowLocation();
        start();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("invalid_token_fragment") != null);
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("invalid_token_fragment");
        // The dialog's button clears the session and starts the splash screen again.
        dialog.getDialog().findViewById(R.id.ok_button).performClick();

        Intent next = nextStarted();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SessionManager.isLoggedIn());
    }

    private User signUp() {
        return TestServers.signUp("dee@example.com", "secret1");
    }

    /** The rider signed in, with a trip booked on the server for the time, and location allowed. */
    private Journey signedInWithATripLeaving(User rider, DateTime leaving) {
        SessionManager.saveUserData(rider);
        Journey booked = TestServers.bookCashTrip(leaving);
        allowLocation();
        return booked;
    }

    /** The screen each started home shows first (null for find trips); each must be home. */
    private static List<String> homeScreensOpened(List<Intent> started) {
        // Each intent is asserted to be HomeActivity before its initial-fragment extra is
        // recorded, and a missing extra adds null.
        List<String> opened = new ArrayList<>();
        for (Intent home : started) {
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            opened.add(home.getStringExtra(HomeActivity.initialFragmentExtraKey));
        }
        return opened;
    }

    /** A push message's data, as the listener service hands it to the notification classes. */
    private static Bundle payload(String type, User rider, String description) {
        Bundle payload = new Bundle();
        payload.putString("bridj_message_type", type);
        payload.putString("traveler_id", rider.getId());
        payload.putString("title", "Trip");
        payload.putString("description", description);
        return payload;
    }

    /** Opens the splash screen as the notification's tap does. */
    private void startFromTap(Notification notification, User rider) {
        // These are the same two keys that the listener service's tap intent carries.
        Intent tap = new Intent(app, SplashScreenActivity.class)
                .putExtra(HomeNavigation.NOTIFICATION_KEY, notification)
                .putExtra(HomeNavigation.TRAVELER_ID_KEY, rider.getId());
        controller = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
    }

    private void allowLocation() {
        // Both fine and coarse location are granted, so the permission prompt is skipped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void start() {
        // This is a plain launch with no extras, unlike startFromTap.
        controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    private Intent nextScreen() {
        start();
        return nextStarted();
    }

    private Intent nextStarted() {
        // Peeking while polling leaves the intent queued, and getNextStartedActivity then takes it
        // out.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
