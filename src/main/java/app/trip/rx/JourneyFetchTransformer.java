package app.trip.rx;

import utils.StringUtils;

public class JourneyFetchTransformer implements go.o_2.c_2 {

    @Override
    public Object call_2(Object o) {
        go.o_2 journeyObservable = (go.o_2) o;
        // Each journey is requested again by its link URL before the StringUtils step.
        return journeyObservable
                .p(new JourneyFetchFunc(this))
                .n(new StringUtils(this));
    }
}
