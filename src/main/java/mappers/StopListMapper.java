/*
 * Filters a stop list down to the stops that are not yet reached, keeping their order, for the
 * upcoming-stops overlay.
 */
package mappers;

import app.stops.overlay.UpcomingStopsPresenter;
import com.zalsalia.rider.models.JourneyStop;

import java.util.ArrayList;
import java.util.List;

/** The stops of the list that the vehicle has not reached yet. */
public class StopListMapper implements rx.functions.Func1 {
    public final UpcomingStopsPresenter presenter;

    public StopListMapper(UpcomingStopsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object stops) {
        List<JourneyStop> upcoming = new ArrayList<>();
        // The raw Func1 input is cast unchecked, so an input that is not a list fails here with a
        // ClassCastException.
        for (JourneyStop stop : (List<JourneyStop>) stops) {
            if (!stop.isReached()) {
                upcoming.add(stop);
            }
        }
        return upcoming;
    }
}
