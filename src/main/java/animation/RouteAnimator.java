/*
 * Starts and stops a rider-position marker on the map controller. start subscribes to the location
 * source's stream and places each fix on the map under one fixed key; stop unsubscribes and
 * disconnects the source. Calls must pair start with stop, since the source stays connected until
 * stop runs. A stream error is taken by an empty handler, so fixes stop arriving and nothing is
 * reported.
 */
package animation;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.map.GoogleMapController;
import mapping.LocationSource;
import rx.Subscription;

/** While started, keeps a marker on the map where the rider is. */
public class RouteAnimator {
    /**
     * Every fix is added under this one key, not under a new key per fix.
     */
    public static final String RIDER_KEY = "rider_location";

    public final GoogleMapController map;
    public final LocationSource source;
    public final Object host;
    private Subscription subscription;

    public RouteAnimator(GoogleMapController map, LocationSource source, Object host) {
        this.map = map;
        this.source = source;
        this.host = host;
    }

    public void start() {
        // Ends any earlier subscription first, so calling start twice leaves only one subscription
        // running.
        stop();
        subscription = source.connect().subscribe(this::show, error -> { });
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
            // The source is disconnected only when a subscription existed, so calling stop without
            // start, or twice, does not disconnect it.
            source.disconnect();
        }
    }

    private void show(Location location) {
        map.addMarker(RIDER_KEY, new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())));
    }
}
