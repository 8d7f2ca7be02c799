/*
 * An Action0 whose call asks the presenter's booking controller to show a progress dialog, passing
 * null as the argument.
 */
package app.booking;

import rx.functions.Action0;

public class ClearPolygonAction implements Action0 {
    public final PickupPresenter presenter;

    public ClearPolygonAction(PickupPresenter pickupPresenter) {
        this.presenter = pickupPresenter;
    }

    @Override
    public void call() {
        presenter.bookingController.showProgressDialog(null);
    }
}
