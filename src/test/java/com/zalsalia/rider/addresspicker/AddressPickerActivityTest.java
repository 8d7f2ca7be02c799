/*
 * Drives AddressPickerActivity against the test API server, opened as for a pickup with a title
 * and a starting LatLng. Typing into the search box starts a background search whose results fill
 * the recycler view. Picking a row finishes the activity with a result whose TripAddress extra
 * carries the place's name and position. A query that matches nothing shows the no-result text and
 * no rows. Each test first stores the session of a newly signed-up rider.
 */
package com.zalsalia.rider.addresspicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;

import server.TestServers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching an address: the places service's suggestions near the rider, the one picked handed back, or a word that none was found. */
@RunWith(RobolectricTestRunner.class)
public class AddressPickerActivityTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    @Test
    public void aTypedSearchListsThePlacesAndThePickIsHandedBack() {
        SessionManager.saveUserData(TestServers.signUp("dee@example.com", "secret12"));
        AddressPickerActivity picker = Robolectric.buildActivity(AddressPickerActivity.class, pickupPicker()).setup().get();

        ((EditText) picker.findViewById(R.id.edit_text_search_query)).setText("Library");
        ViewGroup results = picker.findViewById(R.id.recycler_view_address_picker);
        // Results arrive in the background, so the test polls until one row is shown before
        // reading it.
        waitFor(() -> results.getChildCount() == 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals("Five Dock Library",
                ((TextView) results.getChildAt(0).findViewById(R.id.address_picker_result_name_text_view)).getText().toString());

        // The no-result text stays hidden while results are listed.
        assertEquals(View.GONE, picker.findViewById(R.id.address_picker_no_result_textview).getVisibility());
        results.getChildAt(0).findViewById(R.id.address_picker_result_item_container).performClick();
        waitFor(picker::isFinishing);
        assertEquals(23425, shadowOf(picker).getResultCode());
        // The picked place travels in the result intent under
        // FindTripsFragment.autocompleteResultAction; its name starts with the listed name and may
        // carry more text after it.
        TripAddress picked = shadowOf(picker).getResultIntent().getParcelableExtra(FindTripsFragment.autocompleteResultAction);
        assertTrue(picked.getNameOrEmpty().startsWith("Five Dock Library"));
        // The returned latitude lies within 0.001 of the starting point the intent gave the
        // picker.
        assertEquals(-33.865, picked.getLatLng().latitude, 0.001);
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        SessionManager.saveUserData(TestServers.signUp("dee@example.com", "secret12"));
        AddressPickerActivity picker = Robolectric.buildActivity(AddressPickerActivity.class, pickupPicker()).setup().get();

        ((EditText) picker.findViewById(R.id.edit_text_search_query)).setText("Zanzibar");
        // The test waits for the no-result text to show, then checks that the list holds no rows.
        waitFor(() -> picker.findViewById(R.id.address_picker_no_result_textview).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) picker.findViewById(R.id.recycler_view_address_picker)).getChildCount());
    }

    /** As the find-trips screen opens it for a pickup it knows. */
    private static Intent pickupPicker() {
        Application app = RuntimeEnvironment.getApplication();
        // The picker gets a title string and a LatLng for the pickup it starts from; the result
        // checks above rely on this point.
        return new Intent(app, AddressPickerActivity.class)
                .putExtra(AddressPickerActivity.EXTRA_TITLE, app.getString(R.string.preferred_pick_up))
                .putExtra(AddressPickerActivity.EXTRA_LAT_LNG, new LatLng(-33.865, 151.10));
    }
}
