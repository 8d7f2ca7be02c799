/*
 * Rx filter predicate that lets a journey stop through only while it has not been reached.
 */
package journey;

import com.zalsalia.rider.models.JourneyStop;

public class ActiveStopFilter implements rx.functions.Func1 {

    public ActiveStopFilter(rx.functions.Func1 journeyStopContext) {

    }

    @Override public Object call(Object source) {
        JourneyStop journeyStop = (JourneyStop) source;
        // The cast fails with ClassCastException for anything but a JourneyStop.
        return !journeyStop.isReached();
    }
}
