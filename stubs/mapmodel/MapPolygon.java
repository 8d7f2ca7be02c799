/*
 * Stand-in for Google Maps' Polygon (Play services maps is not served as a jar): the app's handle on a
 * shape of the map.
 */
package mapmodel;

import mapdelegate.PolygonDelegate;

public final class MapPolygon {
    public final PolygonDelegate delegate;

    public MapPolygon(PolygonDelegate delegate) {
        this.delegate = delegate;
    }
}
