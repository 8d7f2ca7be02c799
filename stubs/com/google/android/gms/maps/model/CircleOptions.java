/*
 * Stand-in for Google Maps' CircleOptions (Play services maps is not served as a jar). The app's
 * map glue reads and writes its fields under their obfuscated names: c centre, d radius in metres,
 * q stroke width, x stroke colour, y fill colour, E1 z-index, F1 visible, G1 clickable, H1 stroke
 * pattern.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class CircleOptions {
    public LatLng c;
    public double d;
    public float q = 10f;
    public int x = 0xFF000000;
    public int y;
    public float E1;
    public boolean F1 = true;
    public boolean G1;
    public List<PatternItem> H1;
}
