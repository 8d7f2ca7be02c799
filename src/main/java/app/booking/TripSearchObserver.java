package app.booking;

import com.zalsalia.rider.models.ServiceOfferingSearches;

import rx.Subscriber;

/** Hands the finished search to the screen, which opens the trip list; errors were shown already. */
public class TripSearchObserver extends Subscriber<Object> {
    public final PickupPresenter presenter;

    public TripSearchObserver(PickupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        presenter.view.showTripResults((ServiceOfferingSearches) result);
    }

    @Override
    public void onError(Throwable error) {
        presenter.view.showProgress();
    }

    @Override
    public void onCompleted() {
    }
}
