package journey;

import com.zalsalia.rider.models.JourneyStop;

/**
 * Predicate that is true only for stops not yet reached.
 */
public class UnfinishedStopFilter implements lo.f_2 {

    public UnfinishedStopFilter(lo.f_2 journeyStageContext) {

    }

    @Override public Object call_2(Object source) {
        JourneyStop journeyStop = (JourneyStop) source;
        return !journeyStop.isReached();
    }
}
