/*
 * Rx function for flatMapIterable that returns its input cast to a list of journey stops, so each
 * stop is emitted separately.
 */
package journey;

import com.zalsalia.rider.models.JourneyStop;

import java.util.List;

public class JourneyListCast implements rx.functions.Func1 {


    public JourneyListCast(rx.functions.Func1 journeyStageContext) {

    }

    @Override public Object call(Object source) {
        List<JourneyStop> journeyStops = (List<JourneyStop>) source;
        return journeyStops;
    }
}
