/*
 * Checks that a trip booked three hours earlier makes the home screen open a rating dialog, and
 * that submitting a rating reaches the server. The test runs in a fixed order: it signs in and
 * books through TestServers, confirms the server lists that booking as unrated, then opens
 * HomeActivity. It fills the dialog found by its fragment tag and clicks submit. It then polls the
 * server until the unrated-trip query stops returning a trip.
 */
package com.zalsalia.rider.feedback;

import static org.junit.Assert.assertEquals;
import static server.TestServers.await;
import static server.TestServers.waitFor;

import android.app.Application;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.torrens.R;

import server.TestServers;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** After a trip: home asks the rider to rate it, and the rating goes to the server once. */
@RunWith(RobolectricTestRunner.class)
public class TripFeedbackDialogFragmentTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    @Test
    public void homeAsksToRateAnEndedTripAndTheRatingIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        TestServers.signInWithLocationAllowed();
        // The departure is set three hours in the past, so by the time home opens the trip is
        // already behind the rider.
        Journey journey = TestServers.bookCashTrip(new DateTime().minusHours(3));
        // This checks the setup before any screen exists, so a failure here points at the booking
        // and not at the dialog.
        assertEquals(journey.getBookingId(), await(RestClient.INSTANCE.getLastUnratedTrip()).getOnNextEvents().get(0).getBookingId());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Home adds the dialog asynchronously, so the test polls for the tag instead of looking it
        // up straight after setup.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("trip_feedback_dialog") != null);
        DialogFragment rating = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("trip_feedback_dialog");

        ((RatingBar) rating.getDialog().findViewById(R.id.trip_feedback_rating_bar)).setRating(4f);
        ((EditText) rating.getDialog().findViewById(R.id.trip_feedback_comments_edit_text)).setText("Friendly driver");
        rating.getDialog().findViewById(R.id.trip_feedback_submit_button).performClick();
        // When the rating has been stored, the server no longer has an unrated trip to report, and
        // the same query ends in an error instead of a value.
        waitFor(() -> !await(RestClient.INSTANCE.getLastUnratedTrip()).getOnErrorEvents().isEmpty());
        controller.pause().stop().destroy();
    }
}
