/*
 * Tests the journey screen of a booked trip under Robolectric against the test servers. Before
 * each test the rider signs in, a cash trip is booked on the server, and home is opened with that
 * journey, which shows DynamicJourneyFragment tagged with the booking id. The tests read the
 * fragment's presenters and views, push server time forward, deliver a trip alert through the
 * message service, and point the API base URL at a closed port to make a route request fail.
 */
package com.zalsalia.rider.dynamicjourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.TestServers.await;
import static server.TestServers.texts;
import static server.TestServers.waitFor;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.network.JourneyCollection;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.services.BridjListenerService;
import com.zalsalia.torrens.R;

import app.rider.support.ApiConfig;
import mapping.DialogManager;
import mapping.RouteRequest;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
import org.robolectric.shadows.ShadowLog;

/** A booked trip's journey screen: its stages, the vehicle where the server reports it and the stage as the trip goes on; its Wi-Fi; cancelling the trip on the server, then the survey of why. */
@RunWith(RobolectricTestRunner.class)
public class DynamicJourneyFragmentTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    private final Application app = RuntimeEnvironment.getApplication();
    private User rider;
    /**
     * The trip booked on the server before each test; its booking id names the fragment and its
     * stops and price feed the checks.
     */
    private Journey journey;
    private ActivityController<HomeActivity> controller;
    private DynamicJourneyFragment screen;

    @Before
    public void openTheBookedTripsJourney() {
        rider = TestServers.signInWithLocationAllowed();
        journey = TestServers.bookCashTrip();
        // newIntent carries the journey, so home opens on its journey screen rather than on find
        // trips.
        controller = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, journey)).setup();
        String tag = "DynamicJourneyFragment:" + journey.getBookingId();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
        screen = (DynamicJourneyFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theVehicleIsMarkedWhereTheServerReportsItAndTheStageFollowsTheTrip() {
        LatLng pickupStop = journey.getCurrentStage().getStops().get(0).getLatLng();
        List<String> stages = texts(screen.m_journeyStageRecyclerView);
        // The stages must include the hop-off header, matched ignoring case, and the cash payment
        // footer formatted with the journey's total price.
        assertTrue(stages.toString(), stages.stream().anyMatch(app.getString(R.string.journey_stage_header_hopoff)::equalsIgnoreCase)
                && stages.contains(app.getString(R.string.journey_boarding_footer_cash_payment, journey.getPrice().getTotalPrice())));
        waitFor(() -> screen.mapPresenter.markers.containsKey("journey_map_8"));
        // Before any time passes, the vehicle's marker sits on the current stage's first stop.
        assertEquals(pickupStop, screen.mapPresenter.markers.get("journey_map_8").delegate.position);
        assertEquals(2, screen.currentStagePosition);

        // The vehicle has left the pickup stop, and a trip alert has the journey fetched again.
        api.server.passTime(Duration.ofMinutes(6));
        // The message is built as a push would deliver it, with type trip_alert and the signed-in
        // rider's id; handling it makes the screen fetch the journey again.
        Robolectric.buildService(BridjListenerService.class).create().get().onMessageReceived(new RemoteMessage(Map.of(
                "bridj_message_type", "trip_alert", "traveler_id", rider.getId(), "title", "Trip", "description", "On the way")));
        // After the refetch the stage position must change from 2 to 0 and the vehicle marker must
        // move away from the pickup stop.
        waitFor(() -> screen.currentStagePosition == 0
                && !pickupStop.equals(screen.mapPresenter.markers.get("journey_map_8").delegate.position));
    }

    @Test
    public void theWifiButtonShowsTheVehiclesNetworkOrTheDefaultOneAndIsCounted() {
        View wifi = screen.getView().findViewById(R.id.show_wifi_button);
        assertEquals(View.VISIBLE, wifi.getVisibility());
        wifi.performClick();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("wifi_dialog_fragment") != null);
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("wifi_dialog_fragment");
        // With no network named for the vehicle, the dialog's label is built from the default
        // Wi-Fi name.
        assertEquals(app.getString(R.string.wifi_name_label, app.getString(R.string.journey_default_wifi_name)),
                ((TextView) dialog.getDialog().findViewById(R.id.wifi_name_label)).getText().toString());
        List<String> events = ShadowLog.getLogsForTag("Analytics").stream().map(log -> log.msg).collect(Collectors.toList());
        // Both the press and the dialog's appearance must be logged under the Analytics tag.
        assertTrue(events.toString(), events.stream().anyMatch(event -> event.startsWith("mobile:ux:journey-driving:user:wifi-pressed "))
                && events.stream().anyMatch(event -> event.startsWith("mobile:ux:wifi-dialog:view:appear ")));
    }

    @Test
    public void cancellingTheBookingEndsItAndTheSurveySendsTheReason() {
        screen.getView().findViewById(R.id.cancel_booking_button).performClick();
        // The survey appears after the cancel call, so by then the server shows the booking as
        // past and cancelled.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("SurveyFragment") != null);
        JourneyCollection journeys = await(RestClient.INSTANCE.getJourneys()).getOnNextEvents().get(0);
        assertEquals(0, journeys.live.size());
        assertEquals("cancelled", journeys.past.get(0).getState());

        DialogFragment survey = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("SurveyFragment");
        ViewGroup options = survey.getDialog().findViewById(R.id.survey_option_group);
        // The survey offers three reasons; the first, "My plans changed", is picked and submitted.
        assertEquals(3, options.getChildCount());
        assertEquals("My plans changed", ((TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(0).performClick();
        survey.getDialog().findViewById(R.id.survey_submit_button).performClick();
        waitFor(() -> api.server.cancellationSurveys().size() == 1);
        // The server keeps each survey it receives; the one sent must carry the plans_changed
        // reason.
        assertTrue(api.server.cancellationSurveys().get(0).toString(), api.server.cancellationSurveys().get(0).toString().contains("plans_changed"));
    }

    @Test
    public void aWalkingRouteThatFailsLeavesTheNextOneDrawn() throws IOException {
        LatLng library = new LatLng(-33.87, 151.12);
        String server = ApiConfig.baseUrl;
        // Port 0 asks the system for a free port. Closing the socket leaves nothing listening
        // there, so requests to that base URL fail to connect.
        try (ServerSocket gone = new ServerSocket(0)) {
            ApiConfig.baseUrl = "http://127.0.0.1:" + gone.getLocalPort();
        }
        screen.routePresenter.routes.onNext(new RouteRequest(new LatLng(-33.865, 151.10), library));
        // The failed route request is reported once under the DialogManager log tag.
        waitFor(() -> ShadowLog.getLogsForTag("DialogManager").size() == 1);
        // The real base URL is restored before the second request, so only the first fails.
        ApiConfig.baseUrl = server;
        screen.routePresenter.routes.onNext(new RouteRequest(library, new LatLng(-33.865, 151.10)));
        // The second route starts at library, so its line's first point proves this route, not an
        // earlier one, is the one drawn.
        waitFor(() -> screen.mapPresenter.polylines.containsKey(DialogManager.ROUTE_KEY)
                && library.equals(screen.mapPresenter.polylines.get(DialogManager.ROUTE_KEY).delegate.points.get(0)));
    }
}
