/*
 * Builds a path of the first stop, the last stop and the start point. Every stop except the last
 * follows, in the helper's order. A null or empty stop list adds nothing beyond those first three
 * points.
 */
package app.ride.route;

import com.zalsalia.rider.models.JourneyStop;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import journey.JourneyStateHelper;
import routing.RouteBuilder;

public class MultiStopRouteBuilder extends RouteBuilder {

    public MultiStopRouteBuilder(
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
        List<JourneyStop> stops = journeyHelper.getStopsExcludingLast();
        if (stops != null && stops.size() > 0) {
            for (JourneyStop stop : stops) {
                path.add(stop.getLatLng());
            }
        }
        return path;
    }
}
