/*
 * Stand-in for Google Maps' Polyline (Play services maps is not served as a jar): the app's handle on a
 * shape of the map.
 */
package mapmodel;

import mapdelegate.PolylineDelegate;

public final class MapPolyline {
    public final PolylineDelegate delegate;

    public MapPolyline(PolylineDelegate delegate) {
        this.delegate = delegate;
    }
}
