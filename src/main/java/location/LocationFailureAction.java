package location;

import android.location.Location;

import app.rider.support.ErrorLogger;
import app.splash.SplashPresenter;
import rx.functions.Func1;

/**
 * Turns a failed location lookup on the splash screen into no location, so the session is
 * validated without one.
 */
public class LocationFailureAction implements Func1<Throwable, Location> {
    public final SplashPresenter presenter;

    public LocationFailureAction(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Location call(Throwable error) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("l", "Location lookup failed: " + error.getMessage());
        return null;
    }
}
