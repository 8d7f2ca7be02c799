/*
 * Predicate that allows showing stops unless the current stage's last stop is already reached or
 * the stage's trip id is "0".
 */
package journey;

import com.zalsalia.rider.models.JourneyStop;

import java.util.List;

public class ShowStopsFilter implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public ShowStopsFilter(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object obj) {
        JourneyStateHelper helper = presenter.getJourneyModel();
        List<JourneyStop> stops = helper.getCurrentStage().getStops();

        int stopCount = stops == null ? 0 : stops.size();
        // Example: three stops with the third reached sets this true and blocks; an empty or null
        // list never blocks.
        boolean hasNoStops = stopCount > 0 && stops.get(stopCount - 1).isReached();

        // getTripId must be non-null, or equals throws.
        return !hasNoStops && !helper.getCurrentStage().getTripId().equals("0");
    }
}
