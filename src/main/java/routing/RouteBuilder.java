package routing;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zalsalia.rider.models.JourneyStop;

import java.util.ArrayList;
import java.util.List;

import app.rider.support.LatLngUtils;
import journey.JourneyStateHelper;

/**
 * The points the journey map frames for one stage: each builder lists them, and the camera fits
 * their bounds.
 */
public abstract class RouteBuilder {
    public final JourneyStateHelper journeyHelper;
    public final LatLng startPoint;
    public final LatLng endPoint;

    public RouteBuilder(JourneyStateHelper journeyHelper, LatLng startPoint, LatLng endPoint) {
        this.journeyHelper = journeyHelper;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public abstract List<LatLng> buildPath();

    /** The path without the points that are not known (a null start or end). */
    public List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        for (LatLng point : buildPath()) {
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    /** The bounds of the points, or null when fewer than two points are known. */
    public LatLngBounds getBounds() {
        List<LatLng> points = getPoints();
        return points.size() < 2 ? null : LatLngUtils.boundsOf(points);
    }

    public LatLng firstStopLocation() {
        return stops().get(0).getLatLng();
    }

    public LatLng lastStopLocation() {
        List<JourneyStop> stops = stops();
        return stops.get(stops.size() - 1).getLatLng();
    }

    /** Whether the rider has left the pickup stop. */
    public boolean hasStarted() {
        return journeyHelper.getCurrentStop().isDeparted();
    }

    private List<JourneyStop> stops() {
        return journeyHelper.getCurrentStage().getStops();
    }
}
