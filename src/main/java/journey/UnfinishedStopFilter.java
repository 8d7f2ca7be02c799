/*
 * Rx filter predicate that keeps only stops not yet reached; countUnfinishedStops counts what it
 * lets through.
 */
package journey;

import com.zalsalia.rider.models.JourneyStop;

public class UnfinishedStopFilter implements rx.functions.Func1 {

    public UnfinishedStopFilter(rx.functions.Func1 journeyStageContext) {

    }

    @Override public Object call(Object source) {
        JourneyStop journeyStop = (JourneyStop) source;
        return !journeyStop.isReached();
    }
}
