/*
 * Checks that GeocoderCache keys each address by the string TripAddress.formatLatLng makes of its
 * point. A lookup hits only for a point that formats to the same string.
 */
package app.rider.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.TripAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeocoderCacheTest {
    @Test
    public void anAddressIsFoundAgainForAnyPointThatRoundsToItsOwn() {
        GeocoderCache cache = new GeocoderCache();
        cache.putItem(TripAddress.create("1 George St", null, new LatLng(-33.86881, 151.20931), null, null));

        // This point differs from the stored one only in the sixth decimal and formats alike,
        // while the point on the last line differs in the fourth and misses.
        String samePoint = TripAddress.formatLatLng(new LatLng(-33.868812, 151.209308));
        assertTrue(cache.containsItem(samePoint));
        assertEquals("1 George St", cache.getItem(samePoint).getValue());
        assertFalse(cache.containsItem(TripAddress.formatLatLng(new LatLng(-33.8690, 151.2093))));
    }
}
