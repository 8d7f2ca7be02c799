package app.booking;

import app.functions.Action;

/**
 * Only calls showProgress with null. No route is touched here.
 */
public class ClearRouteAction implements Action {
    public final PickupPresenter presenter;

    public ClearRouteAction(PickupPresenter pickupPresenter) {
        this.presenter = pickupPresenter;
    }

    @Override
    public void call() {
        presenter.bookingController.showProgress(null);
    }
}
