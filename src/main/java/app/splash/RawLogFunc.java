package app.splash;

import com.zalsalia.rider.models.Journey;

import app.rider.support.ErrorLogger;
import rx.functions.Func1;

/**
 * Leaves a breadcrumb with the last unrated trip the server answered and keeps it when there is
 * one.
 */
public class RawLogFunc implements Func1<Journey, Boolean> {
    public final SplashPresenter presenter;

    public RawLogFunc(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(Journey journey) {
        presenter.logger.leaveBreadcrumb("l", "Last unrated trip: " + journey);
        return journey != null;
    }
}
