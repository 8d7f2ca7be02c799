/*
 * Drives LocationTracker against Robolectric's shadow LocationManager. With location permissions
 * granted, connect() publishes the last known fix and then each simulated fix through
 * getLocationUpdates(), and the static last known position follows the newest. Without permission,
 * connect() asks for no updates and no position is known. Both the tracker and the static cached
 * location outlive a single test, so @After disconnects the tracker and clears the cache to keep
 * one test's fix out of the next.
 */
package app.rider.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocationTracker tracker;

    @After
    public void stopTracker() {
        if (tracker != null) {
            tracker.disconnect();
        }
        LocationTracker.setCachedLocation(null);
    }

    private static Location fix(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Each fix carries the current time rather than zero, so it looks recent whenever the
        // tracker reads it.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void aConnectedTrackerPublishesTheDevicesFixesAndSharesTheLast() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, -27.47, 153.02));

        tracker = new LocationTracker(app, 100, 120000L, 60000L);
        List<Location> seen = new ArrayList<>();
        // Subscribing before connect() lets the list catch the last known fix, which the
        // assertions expect first, followed by the simulated one.
        Subscription subscription = tracker.getLocationUpdates().subscribe(seen::add);
        tracker.connect();
        shadowOf(manager).simulateLocation(fix(LocationManager.GPS_PROVIDER, -27.50, 153.10));
        // Location callbacks are queued on the main looper, so it is idled before anything is
        // counted.
        ShadowLooper.idleMainLooper();

        assertTrue(tracker.requestingUpdates);
        assertEquals(2, seen.size());
        assertEquals(-27.47, seen.get(0).getLatitude(), 1e-9);
        // The static lookup gives the newer simulated fix, not the last known one set on the
        // manager.
        assertEquals(new LatLng(-27.50, 153.10), LocationTracker.getLastKnownLatLng(app));
        subscription.unsubscribe();
    }

    @Test
    public void withoutLocationPermissionNoUpdatesAreAskedForAndNoFixIsKnown() {
        tracker = new LocationTracker(app, 100, 120000L, 60000L);
        tracker.connect();

        assertTrue(!tracker.requestingUpdates);
        // With permission missing and the cache cleared by @After, nothing supplies a position, so
        // the lookup gives null.
        assertEquals(null, LocationTracker.getLastKnownLatLng(app));
    }
}
