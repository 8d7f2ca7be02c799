/*
 * Static geometry helpers on Maps LatLng points: the distance between two points, and the bounding
 * box of a list of points. The box takes a plain minimum and maximum of latitude. Longitude is
 * widened one point at a time toward the nearer side, so a box may cross the 180th meridian.
 */
package app.rider.support;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import apicommon.Preconditions;

import java.util.Arrays;
import java.util.List;

public class LatLngUtils {

    /**
     * Six fixed points at latitudes 84 and -84, each at longitudes -179, 0 and 179.
     */
    public static final List<LatLng> WORLD_EDGE_POINTS = Arrays.asList(new LatLng(84, -179), new LatLng(84, 0), new LatLng(84, 179), new LatLng(-84, 179), new LatLng(-84, 0), new LatLng(-84, -179));

    public static float distanceMeters(LatLng p1, LatLng p2) {
        Location l1 = new Location("Transitly");
        l1.setLatitude(p1.latitude);
        l1.setLongitude(p1.longitude);
        Location l2 = new Location("Transitly");
        l2.setLatitude(p2.latitude);
        l2.setLongitude(p2.longitude);
        // Location.distanceTo gives the distance in meters as a float.
        return l1.distanceTo(l2);
    }

    public static LatLngBounds boundsOf(List<LatLng> points) {

        // An empty list is rejected here; a null point fails the check inside the loop.
        if (points.isEmpty())
            throw new IllegalArgumentException("List cannot be empty");

        double minLat = Double.POSITIVE_INFINITY;
        double maxLat = Double.NEGATIVE_INFINITY;
        double westLng = Double.NaN; // NaN until the first point is seen
        double eastLng = Double.NaN; // NaN until the first point is seen

        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            Preconditions.checkNotNull(point, "point must not be null");

            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            final double lng = point.longitude;

            if (Double.isNaN(westLng)) {
                //first point
                westLng = lng;
                eastLng = westLng;
            } else if (westLng <= eastLng) {
                //normal case
                if ((westLng <= lng && lng <= eastLng)) {
                    // contains -- no-op
                } else {
                    // doesn't contain
                    final double westDiff = westLng - lng;
                    final double eastDiff = lng - eastLng;
                    // Normalize to [0, 360) to compare east/west diffs
                    if ((westDiff + 360D) % 360D < (eastDiff + 360D) % 360D) {
                        westLng = lng;
                    } else {
                        eastLng = lng;
                    }
                }
            } else {
                // crosses the 180th meridian, so the inequality is flipped
                if ((westLng <= lng || lng <= eastLng)) {
                    // contains -- no-op
                } else {
                    // doesn't contain
                    final double westDiff = westLng - lng;
                    final double eastDiff = lng - eastLng;
                    if ((westDiff + 360D) % 360D < (eastDiff + 360D) % 360D) {
                        westLng = lng;
                    } else {
                        eastLng = lng;
                    }
                }
            }
        }
        Preconditions.checkState(!Double.isNaN(westLng), "no included points");

        // West may be greater than east here, which describes a box crossing the 180th meridian.
        return new LatLngBounds(new LatLng(minLat, westLng), new LatLng(maxLat, eastLng));
    }
}
