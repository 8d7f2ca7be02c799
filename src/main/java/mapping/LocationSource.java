/*
 * Wraps a LocationTracker so that callers connect and start receiving fixes in one step, then
 * disconnect to stop them.
 */
package mapping;

import android.content.Context;
import android.location.Location;

import app.rider.support.LocationTracker;
import rx.Observable;

/** The rider's location fixes, while connected. */
public class LocationSource {
    public final LocationTracker tracker;

    public LocationSource(Context context) {
        tracker = new LocationTracker(context, 100, 10000L, 5000L);
    }

    /**
     * Connects the tracker before returning its update stream; call disconnect when the fixes are
     * no longer needed.
     */
    public Observable<Location> connect() {
        tracker.connect();
        return tracker.getLocationUpdates();
    }

    public void disconnect() {
        tracker.disconnect();
    }
}
