package app.booking;

import com.zalsalia.rider.models.ServiceOfferingSearches;

import rx.Observable;
import rx.functions.Func1;

/** Passes a search result on, or fails with its message when the search failed or found nothing. */
public class TripSearchFunction implements Func1 {
    public final PickupPresenter presenter;

    public TripSearchFunction(PickupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object result) {
        return PickupPresenter.buildSearchResult(presenter, (ServiceOfferingSearches) result);
    }
}
