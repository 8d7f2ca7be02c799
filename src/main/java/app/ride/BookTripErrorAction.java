/*
 * Logs a failed booking as an analytics warning, using the throwable's message and the throwable
 * itself. showPaymentMethodList() installs it on the create chain through ErrorFilterOperator.
 */
package app.ride;

import rx.functions.Action1;

public class BookTripErrorAction implements Action1 {

    public BookTripErrorAction(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        presenter.analytics.reportWarning("l", "Failed to book trip! " + throwable.getMessage(), throwable);
    }

    public final TripListPresenter presenter;

}
