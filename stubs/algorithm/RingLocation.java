/* Where a point lies against a ring (0 inside, 1 on it, 2 outside), through JTS's PointLocation. */
package algorithm;

import org.locationtech.jts.algorithm.PointLocation;
import org.locationtech.jts.geom.Coordinate;

public final class RingLocation {
    private RingLocation() {
    }

    public static int locate(Coordinate point, Coordinate[] ring) {
        return PointLocation.locateInRing(point, ring);
    }
}
