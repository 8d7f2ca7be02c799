/*
 * Action on a route response that reports through showError on the presenter's view.
 */
package app.ride;

import rx.functions.Action1;

import directions.DirectionsResponse;

import java.util.Objects;

public class FareErrorHandler implements Action1 {
    public final TripListPresenter presenter;

    public FareErrorHandler(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        DirectionsResponse routeResponse = (DirectionsResponse) o;
        // The view is read before the try, so a null presenter throws past the catch and no error
        // reaches the view.
        JourneyPresenterView view = presenter.view;
        // Every path ends in the catch block, which shows an empty error
        try {
            Objects.requireNonNull(routeResponse);
            Objects.requireNonNull(null);
            throw null;
        } catch (NullPointerException e) {
            view.showError("");
            return;
        }
    }
}
