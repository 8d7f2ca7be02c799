/*
 * Stand-in for Google Maps' PolygonOptions (Play services maps is not served as a jar). The app's
 * map glue reads and writes its fields under their obfuscated names: c outline, d holes, q stroke
 * width, x stroke colour, y fill colour, E1 z-index, F1 visible, G1 geodesic, H1 clickable.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    public final List<LatLng> c = new ArrayList<>();
    public final List<List<LatLng>> d = new ArrayList<>();
    public float q = 10f;
    public int x = 0xFF000000;
    public int y;
    public float E1;
    public boolean F1 = true;
    public boolean G1;
    public boolean H1;

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            c.add(point);
        }
        return this;
    }

    /** The outline, under the name some callers use. */
    public PolygonOptions v(Iterable<LatLng> points) {
        return addAll(points);
    }

    public List<LatLng> getPoints() {
        return c;
    }
}
