package app.trip.rx;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.TripAlert;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/** The alerts a journey's ride stage carries, one by one; none when the journey has no ride yet. */
public class TripAlertFetcher implements Func1<Journey, Observable<TripAlert>> {
    @Override
    public Observable<TripAlert> call(Journey journey) {
        if (journey.getStages() == null || journey.getStages().size() < 2) {
            return Observable.empty();
        }
        List<TripAlert> alerts = journey.getCurrentStage().getAlerts();
        return alerts == null ? Observable.empty() : Observable.from(alerts);
    }
}
