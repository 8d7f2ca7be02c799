package journey;

import com.zalsalia.rider.models.JourneyStop;

import java.util.List;

/**
 * Returns the source unchanged, typed as a list of journey stops.
 */
public class JourneyListCast implements lo.f_2 {


    public JourneyListCast(lo.f_2 journeyStageContext) {

    }

    @Override public Object call_2(Object source) {
        List<JourneyStop> journeyStops = (List<JourneyStop>) source;
        return journeyStops;
    }
}
