/*
 * Opens HomeActivity directly on the passes list for a signed-in rider with one cash trip booked
 * on the test server. Setup waits until the list view exists and holds two rows, because the rows
 * appear only after the server answers. The tests treat row 0 as the upcoming group and row 1 as
 * the booked pass. Tapping the group collapses it to one row, and tapping the pass opens a journey
 * fragment tagged with the booking id.
 */
package com.zalsalia.rider.passes;

import static org.junit.Assert.assertEquals;
import static server.TestServers.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.torrens.R;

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


/** The rider's passes: the booked journeys the server lists, the upcoming group open on its passes and closing when tapped, a pass opening its journey. */
@RunWith(RobolectricTestRunner.class)
public class PassesListFragmentTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private final Application app = RuntimeEnvironment.getApplication();

    private Journey booked;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openThePassesOfARiderWithABooking() {
        TestServers.signInWithLocationAllowed();
        booked = TestServers.bookCashTrip();

        // This extra picks the passes list as the first fragment shown instead of the home
        // default.
        Intent intent = new Intent(app, HomeActivity.class).putExtra(HomeActivity.initialFragmentExtraKey, "passes_list_fragment");
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = controller.get();
        // The null check comes first because the list view may not be inflated yet when polling
        // begins.
        waitFor(() -> home.findViewById(R.id.passes_list_view) != null
                && ((ViewGroup) home.findViewById(R.id.passes_list_view)).getChildCount() == 2);
    }

    @After
    public void closeHome() {
        // Running the activity through pause, stop and destroy ends it before the next test builds
        // another.
        controller.pause().stop().destroy();
    }

    @Test
    public void aBookedTripIsListedInTheOpenUpcomingGroupWhichCloses() {
        ViewGroup list = home.findViewById(R.id.passes_list_view);
        View pass = list.getChildAt(1);
        // The drop-off text comes from the trip that the test server booked in setup.
        assertEquals("Five Dock Library", ((TextView) pass.findViewById(R.id.txt_address_dropoff)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.passes_list_empty_text_view).getVisibility());

        list.getChildAt(0).performClick();
        // Once the group closes, only its own row remains.
        waitFor(() -> ((ViewGroup) home.findViewById(R.id.passes_list_view)).getChildCount() == 1);
    }

    @Test
    public void tappingAPassOpensItsJourney() {
        ((ViewGroup) home.findViewById(R.id.passes_list_view)).getChildAt(1).performClick();
        // The tag is "DynamicJourneyFragment:" followed by the booking id, so its presence ties
        // the opened fragment to this booking.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("DynamicJourneyFragment:" + booked.getBookingId()) != null);
    }
}
