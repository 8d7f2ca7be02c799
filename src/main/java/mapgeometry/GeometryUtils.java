package mapgeometry;

import com.google.android.gms.maps.model.LatLng;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Polygon;

import java.util.List;

/**
 * Map points as JTS geometry, latitude as x and longitude as y.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** The polygon whose shell runs through the points; the ring is closed if the list is not. */
    public static Polygon toPolygon(List<LatLng> points) {
        int size = points.size();
        boolean closed = points.get(0).equals(points.get(size - 1));
        Coordinate[] ring = new Coordinate[closed ? size : size + 1];
        for (int i = 0; i < size; i++) {
            ring[i] = new Coordinate(points.get(i).latitude, points.get(i).longitude);
        }
        if (!closed) {
            ring[size] = ring[0];
        }
        return new GeometryFactory().createPolygon(ring);
    }
}
