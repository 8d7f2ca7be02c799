/*
 * Builds a two-point path: the first stop followed by the start point, with no end point or
 * intermediate stops.
 */
package app.ride.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import journey.JourneyStateHelper;
import routing.RouteBuilder;

public class SimpleRouteBuilder extends RouteBuilder {

    public SimpleRouteBuilder(
            JourneyStateHelper journey,
            LatLng currentLocation) {
        super(journey, currentLocation, null);
    }

    @Override
    public List<LatLng> buildPath() {
        List<LatLng> path = new ArrayList<>();
        path.add(firstStopLocation());
        path.add(startPoint);
        return path;
    }
}
