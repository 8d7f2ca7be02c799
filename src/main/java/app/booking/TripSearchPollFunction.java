package app.booking;

import com.zalsalia.rider.models.ServiceOfferingSearches;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Follows a search the server is still running: its own address is read again every second until
 * the search has finished, and the finished result is passed on; a finished search passes at once.
 */
public class TripSearchPollFunction implements Func1<Object, Observable> {
    public final PickupPresenter presenter;

    public TripSearchPollFunction(PickupPresenter presenter) {
        this.presenter = presenter;
    }

    static boolean isFinished(ServiceOfferingSearches search) {
        return "completed".equalsIgnoreCase(search.getStatus())
                || "complete with errors".equalsIgnoreCase(search.getStatus());
    }

    @Override
    public Observable call(Object value) {
        ServiceOfferingSearches search = (ServiceOfferingSearches) value;
        if (isFinished(search)) {
            return Observable.just(search);
        }
        return Observable.interval(1L, TimeUnit.SECONDS, presenter.ioScheduler)
                .concatMap(tick -> presenter.mapFactory.getTrips(search.getSelf()))
                .concatMap(result -> PickupPresenter.buildSearchResult(presenter, result))
                .filter(result -> isFinished((ServiceOfferingSearches) result))
                .first();
    }
}
