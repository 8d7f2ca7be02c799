/*
 * Builds the pickup path. Once the journey has started it begins with the third stage's leg
 * points; before that there are none. The first and last stops follow, then the end point, but
 * only if it lies within 1000 m of the first stop.
 */
package app.ride.route;

import app.model.constants.SettingsManager;
import app.rider.support.LatLngUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import journey.JourneyStateHelper;
import routing.RouteBuilder;

public class PickupRouteBuilder extends RouteBuilder {

    public PickupRouteBuilder(
            JourneyStateHelper journey,
            LatLng currentLocation) {
        super(journey, null, currentLocation);
    }

    @Override
    public List<LatLng> buildPath() {
        List<LatLng> path = new ArrayList<>();
        List<LatLng> trip1 = hasStarted() ? journeyHelper.buildLegPoints(journeyHelper.getThirdStage().getTravelLegs()) : Collections.<LatLng>emptyList();
        path.addAll(trip1);
        path.add(firstStopLocation());
        path.add(lastStopLocation());
        // The end point is only connected when it lies within 1000 m of the first stop.
        boolean connected = false;
        if (endPoint != null) {
            float distance = LatLngUtils.distanceMeters(endPoint, firstStopLocation());
            SettingsManager.getSettings();
            // The comparison is strict: an end point 850 m away is connected, but one exactly 1000
            // m away is not.
            connected = distance < 1000.0F;
        }
        if (connected) {
            path.add(endPoint);
        }

        return path;
    }
}
