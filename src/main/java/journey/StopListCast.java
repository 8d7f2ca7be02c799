package journey;

import com.zalsalia.rider.models.JourneyStop;

import java.util.List;

public class StopListCast implements lo.f_2 {


    public StopListCast(lo.f_2 journeyStopContext) {

    }

    @Override public Object call_2(Object source) {
        List<JourneyStop> journeyStops = (List<JourneyStop>) source;
        return journeyStops;
    }
}
