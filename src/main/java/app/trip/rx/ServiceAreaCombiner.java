package app.trip.rx;

import com.zalsalia.rider.servicearea.ServiceArea;

public class ServiceAreaCombiner implements lo.g_2<ServiceArea, JourneyLoadAction.JourneyPair, JourneyLoadAction.JourneyPair> {
    public ServiceAreaCombiner(JourneyLoadAction action) {
    }

    /**
     * The service area value is ignored; the journey pair passes through unchanged.
     */
    @Override
    public JourneyLoadAction.JourneyPair call(ServiceArea t1, JourneyLoadAction.JourneyPair pair) {
        return pair;
    }
}
