package app.splash;

import rx.functions.Action1;

/**
 * On a location lookup error, continues session validation without a location.
 */
public class LocationErrorHandler implements Action1 {

    public final SplashPresenter presenter;

    public LocationErrorHandler(final SplashPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The error is not propagated, so a failed location lookup still leads to session validation
     * with a null location.
     */
    @Override
    public void call(Object value) {
        Throwable error = (Throwable) value;
        error.getMessage();
        presenter.validateSession(null);
    }

}
