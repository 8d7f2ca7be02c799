/*
 * Rx function for flatMapIterable that returns its input as a list of journey stops, so
 * getStopsExcludingLast emits each stop on its own.
 */
package journey;

import com.zalsalia.rider.models.JourneyStop;

import java.util.List;

public class StopListCast implements rx.functions.Func1 {


    public StopListCast(rx.functions.Func1 journeyStopContext) {

    }

    @Override public Object call(Object source) {
        List<JourneyStop> journeyStops = (List<JourneyStop>) source;
        return journeyStops;
    }
}
