/*
 * An Action0 whose call asks the presenter's booking controller to show a progress dialog, passing
 * null as the argument.
 */
package app.booking;

import rx.functions.Action0;

public class ClearMarkerAction implements Action0 {
    public final PickupPresenter presenter;

    public ClearMarkerAction(PickupPresenter pickupPresenter) {
        this.presenter = pickupPresenter;
    }

    @Override
    public void call() {
        presenter.bookingController.showProgressDialog(null);
    }
}
