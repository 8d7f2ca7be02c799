/*
 * Builds a three-point path in order: first stop, last stop, then the start point.
 */
package app.ride.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import journey.JourneyStateHelper;
import routing.RouteBuilder;

public class TwoPointRouteBuilder extends RouteBuilder {

    public TwoPointRouteBuilder(
            JourneyStateHelper journey,
            LatLng currentLocation) {
        super(journey, currentLocation, null);
    }

    @Override
    public List<LatLng> buildPath() {
        List<LatLng> path = new ArrayList<>();
        path.add(firstStopLocation());
        path.add(lastStopLocation());
        path.add(startPoint);
        return path;
    }
}
