package app.booking;

import app.functions.Action;

/**
 * Only calls showProgress with null. No marker is touched here.
 */
public class ClearMarkerAction implements Action {
    public final PickupPresenter presenter;

    public ClearMarkerAction(PickupPresenter pickupPresenter) {
        this.presenter = pickupPresenter;
    }

    @Override
    public void call() {
        presenter.bookingController.showProgress(null);
    }
}
