package mapping;

import geometry.RouteGeometry;
import journey.JourneyPresenter;

/** The points of the journey's route, to be drawn as its line. */
public class RouteMapper implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public RouteMapper(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object route) {
        return ((RouteGeometry) route).getPoints();
    }
}
