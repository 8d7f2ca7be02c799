package app.ride;

import rx.functions.Action1;

/** A walking route that cannot be had is only logged; the trip page stays as it is. */
public class DropoffRouteErrorAction implements Action1<Throwable> {
    public final TripListPresenter presenter;

    public DropoffRouteErrorAction(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        presenter.analytics.logWarning("l", "Walking route failed: " + error.getMessage());
    }
}
