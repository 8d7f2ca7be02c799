/*
 * Builds a path from the first stage's leg points, then the journey origin, the current stop and
 * the start point; the end point is appended only for a return trip.
 */
package app.ride.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import journey.JourneyStateHelper;
import routing.RouteBuilder;

public class ReturnRouteBuilder extends RouteBuilder {

    /**
     * Fixed at construction; decides whether buildPath appends the end point.
     */
    public final boolean returnTrip;

    public ReturnRouteBuilder(
            JourneyStateHelper journey,
            LatLng currentLocation,
            LatLng destination, boolean returnTrip) {
        super(journey, currentLocation, destination);
        this.returnTrip = returnTrip;
    }

    @Override
    public List<LatLng> buildPath() {
        List<LatLng> path = new ArrayList<>();

        path.addAll(journeyHelper.buildLegPoints(journeyHelper.getFirstStage().getTravelLegs()));
        path.add(journeyHelper.journey.getOrigin().getLatLng());
        path.add(journeyHelper.getCurrentStopLocation());
        path.add(startPoint);
        if (returnTrip) {
            path.add(endPoint);
        }

        return path;
    }
}
