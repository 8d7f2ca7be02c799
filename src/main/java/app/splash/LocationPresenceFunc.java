package app.splash;

import android.location.Location;

import rx.functions.Func1;

/**
 * Returns whether a location is present. When it is missing, session validation continues
 * without a location.
 */
public class LocationPresenceFunc implements Func1 {

    public final SplashPresenter presenter;

    public LocationPresenceFunc(final SplashPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null location starts validation without a location right here and returns false. True
     * means the caller still handles the location.
     */
    @Override
    public Object call(Object value) {
        Location location = (Location) value;
        if (location == null) {
            presenter.validateSession(null);
        }
        return location != null;
    }
}
