/*
 * Stand-in for the Google Maps utility library's PolyUtil (android-maps-utils is served only as an
 * AAR): whether a point lies inside a polygon, worked out by JTS on the latitude/longitude plane
 * (the geodesic flag is not used).
 */
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import org.locationtech.jts.algorithm.PointLocation;
import org.locationtech.jts.geom.Coordinate;

import java.util.List;

public final class PolyUtil {
    private PolyUtil() {
    }

    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        if (polygon.size() < 3) {
            return false;
        }
        Coordinate[] ring = new Coordinate[polygon.size() + 1];
        for (int i = 0; i < polygon.size(); i++) {
            ring[i] = new Coordinate(polygon.get(i).longitude, polygon.get(i).latitude);
        }
        ring[polygon.size()] = ring[0];
        return PointLocation.isInRing(new Coordinate(point.longitude, point.latitude), ring);
    }
}
