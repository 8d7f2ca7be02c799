/*
 * Builds a route geometry from the current stage's travel legs when resolve is called.
 */
package routing;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import geometry.RouteGeometry;
import journey.JourneyStateHelper;

/** The route of the journey's current stage, along its travel legs. */
public class RouteResolver {
    public final JourneyStateHelper stage;

    public RouteResolver(JourneyStateHelper stage) {
        this.stage = stage;
    }

    public RouteGeometry resolve() {
        JourneyStateHelper helper = stage;
        // The points are computed here, once, so the returned geometry is a snapshot; a later
        // stage change needs another call to resolve.
        final List<LatLng> points = helper.buildLegPoints(helper.getCurrentStage().getTravelLegs());
        return new RouteGeometry() {
            @Override
            public List<LatLng> getPoints() {
                return points;
            }

            @Override
            public boolean isStraight() {
                return false;
            }

            @Override
            public boolean hasRoute() {
                // An empty leg list still returns a geometry, but it reports that it has no route.
                return !points.isEmpty();
            }
        };
    }
}
