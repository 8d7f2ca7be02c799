/*
 * Runs HereMapClient against the places service of the test server: autosuggest with filtering,
 * place details for a picked item, and reverse geocoding near to and far from known places. Each
 * call's observable is awaited, and its first emitted value is read.
 */
package com.zalsalia.rider.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.TestServers.await;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.HereMapsPlaceItem;
import com.zalsalia.rider.models.HereMapsPlaces;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.TestServers;

/** The places client against the places service of the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HereMapClientTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    @Test
    public void suggestionsComeNearestFirstAndAPickedOneResolvesToItsPosition() {
        HereMapClient client = HereMapClient.getInstance();
        HereMapsPlaces places = await(client.autoSuggestPlace("george st", new LatLng(-33.8729, 151.2069)))
                .getOnNextEvents().get(0);
        // Of the suggestions for george st, two are left after filtering for places with an
        // address, and the nearest to the given point, Town Hall Station, comes first.
        List<HereMapsPlaceItem> items = HereMapClient.filterPlacesWithAddress(client, places);
        assertEquals(2, items.size());
        assertTrue(items.get(0).address.label.startsWith("Town Hall Station"));

        // Details are looked up using the second item's id and label, and the latitude is compared
        // to six decimal places.
        LatLng position = await(client.placeDetails(items.get(1).placeId, items.get(1).address.label)).getOnNextEvents().get(0);
        assertEquals(-33.8600, position.latitude, 1e-6);
    }

    @Test
    public void aPointTakesTheAddressOfTheNearestPlaceWithinAKilometreAndNoneFurtherOut() {
        HereMapClient client = HereMapClient.getInstance();
        assertTrue(await(client.reverseGeocode(new LatLng(-33.8615, 151.2105))).getOnNextEvents().get(0)
                .startsWith("Circular Quay Wharf 4"));
        // A point with no place within range resolves to an empty string, not an error.
        assertEquals("", await(client.reverseGeocode(new LatLng(-33.95, 151.30))).getOnNextEvents().get(0));
    }
}
