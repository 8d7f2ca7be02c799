package app.splash;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * A callback that passes the user's current location on to session validation.
 */
public class LatLngCallback extends android.support.v4.media.e_2 {

    public final SplashPresenter presenter;

    public LatLngCallback(final SplashPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any value that is not a Location throws ClassCastException. Only a delivered location is
     * passed to validation.
     */
    @Override
    public void S(Object value) {
        Location location = (Location) value;
        // A failed lookup arrives as null and is validated without a location.
        presenter.validateSession(location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()));
    }
}
