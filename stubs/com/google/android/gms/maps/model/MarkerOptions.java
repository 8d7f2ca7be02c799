/*
 * Stand-in for Google Maps' MarkerOptions (Play services maps is not served as a jar). The app's
 * map glue reads and writes its fields under their obfuscated names: c position, d title, q
 * snippet, x icon, y and E1 the anchor, F1 draggable, G1 visible, H1 flat, I1 rotation, J1 and K1
 * the info-window anchor, L1 alpha, M1 z-index.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng c;
    public String d;
    public String q;
    public BitmapDescriptor x;
    public float y = 0.5f;
    public float E1 = 1.0f;
    public boolean F1;
    public boolean G1 = true;
    public boolean H1;
    public float I1;
    public float J1 = 0.5f;
    public float K1;
    public float L1 = 1.0f;
    public float M1;

    public MarkerOptions position(LatLng position) {
        c = position;
        return this;
    }

    /** The position, under the name some callers use. */
    public MarkerOptions v(LatLng position) {
        return position(position);
    }

    public MarkerOptions title(String title) {
        d = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        x = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        M1 = zIndex;
        return this;
    }

    public boolean isVisible() {
        return G1;
    }
}
