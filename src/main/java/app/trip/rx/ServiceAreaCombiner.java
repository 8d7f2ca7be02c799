/*
 * Acts as a zip function that ignores the service-area load result and returns the journey pair
 * unchanged, which may be null.
 */
package app.trip.rx;

import com.zalsalia.rider.servicearea.ServiceAreaLoadResult;

public class ServiceAreaCombiner implements rx.functions.Func2<ServiceAreaLoadResult, JourneyLoadAction.JourneyPair, JourneyLoadAction.JourneyPair> {
    public ServiceAreaCombiner(JourneyLoadAction action) {
    }

    @Override
    public JourneyLoadAction.JourneyPair call(ServiceAreaLoadResult t1, JourneyLoadAction.JourneyPair pair) {
        return pair;
    }
}
