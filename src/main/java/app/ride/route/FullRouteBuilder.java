/*
 * Builds the full-journey path as an ordered list of points. It starts with the journey origin,
 * the first stop and the current stop. The last stop is added only once the journey has started,
 * followed by the start and end points when they are set.
 */
package app.ride.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import journey.JourneyStateHelper;
import routing.RouteBuilder;

public class FullRouteBuilder extends RouteBuilder {

    public FullRouteBuilder(
            JourneyStateHelper journey,
            LatLng currentLocation,
            LatLng connectToStart) {
        super(journey, currentLocation, connectToStart);
    }

    @Override
    public List<LatLng> buildPath() {
        List<LatLng> path = new ArrayList<>();
        path.add(journeyHelper.journey.getOrigin().getLatLng());
        path.add(firstStopLocation());
        path.add(journeyHelper.getCurrentStopLocation());
        if (hasStarted()) {
            path.add(lastStopLocation());
        }

        if (startPoint != null) {
            path.add(startPoint);
        }

        if (endPoint != null) {
            path.add(endPoint);
        }

        return path;
    }
}
