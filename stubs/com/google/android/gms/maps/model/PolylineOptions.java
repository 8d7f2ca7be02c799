/*
 * Stand-in for Google Maps' PolylineOptions (Play services maps is not served as a jar). The app's
 * map glue reads and writes its fields under their obfuscated names: c points, d width, q colour,
 * x z-index, y visible, E1 geodesic, F1 clickable, G1 and H1 the start and end caps, I1 joint type,
 * J1 stroke pattern.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    public final List<LatLng> c = new ArrayList<>();
    public float d = 10f;
    public int q = 0xFF000000;
    public float x;
    public boolean y = true;
    public boolean E1;
    public boolean F1;
    public Cap G1 = Cap.BUTT;
    public Cap H1 = Cap.BUTT;
    public int I1;
    public List<PatternItem> J1;

    public PolylineOptions add(LatLng point) {
        c.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            c.add(point);
        }
        return this;
    }

    /** The points, under the name some callers use. */
    public PolylineOptions v(Iterable<LatLng> points) {
        return addAll(points);
    }

    public List<LatLng> getPoints() {
        return c;
    }

    public int getColor() {
        return q;
    }

    public boolean isVisible() {
        return y;
    }
}
