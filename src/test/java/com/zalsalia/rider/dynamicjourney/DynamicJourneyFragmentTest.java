package com.zalsalia.rider.dynamicjourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.await;
import static server.TestServers.waitFor;

import android.Manifest;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.JourneyCollection;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;

import server.TestServers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A booked trip's journey screen: cancelling it on the server, then the survey of why. */
@RunWith(RobolectricTestRunner.class)
public class DynamicJourneyFragmentTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    @Test
    public void cancellingTheBookingEndsItAndTheSurveySendsTheReason() {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.saveUserData(TestServers.signUp("dee@example.com", "secret12"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Journey journey = TestServers.bookCashTrip();
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, journey)).setup();
        HomeActivity home = controller.get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("DynamicJourneyFragment:" + journey.getBookingId()) != null);
        Fragment screen = home.getSupportFragmentManager().findFragmentByTag("DynamicJourneyFragment:" + journey.getBookingId());

        screen.getView().findViewById(R.id.cancel_booking_button).performClick();
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("SurveyFragment") != null);
        JourneyCollection journeys = await(RestClient.INSTANCE.getJourneys()).getOnNextEvents().get(0);
        assertEquals(0, journeys.live.size());
        assertEquals("cancelled", journeys.past.get(0).getState());

        DialogFragment survey = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("SurveyFragment");
        ViewGroup options = survey.getDialog().findViewById(R.id.survey_option_group);
        assertEquals(3, options.getChildCount());
        assertEquals("My plans changed", ((TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(0).performClick();
        survey.getDialog().findViewById(R.id.survey_submit_button).performClick();
        waitFor(() -> api.server.cancellationSurveys().size() == 1);
        assertTrue(api.server.cancellationSurveys().get(0).toString(), api.server.cancellationSurveys().get(0).toString().contains("plans_changed"));
        controller.pause().stop().destroy();
    }
}
