package journey;

import com.zalsalia.rider.models.JourneyStop;

/**
 * Predicate that is true only for unreached stops. getStopsExcludingLast applies it after dropping
 * the last stop.
 */
public class ActiveStopFilter implements lo.f_2 {

    public ActiveStopFilter(lo.f_2 journeyStopContext) {

    }

    @Override public Object call_2(Object source) {
        JourneyStop journeyStop = (JourneyStop) source;
        return !journeyStop.isReached();
    }
}
