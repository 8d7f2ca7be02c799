package app.splash;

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
     * Any value that is not a LatLng throws ClassCastException. Only a delivered location is
     * passed to validation.
     */
    @Override
    public void S(Object value) {
        LatLng latLng = (LatLng) value;
        presenter.validateSession(latLng);
    }
}
