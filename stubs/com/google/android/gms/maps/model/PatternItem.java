/*
 * Stand-in for Google Maps' PatternItem (Play services maps is not served as a jar): one piece of
 * a line's stroke pattern and its length in pixels.
 */
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    protected PatternItem(float length) {
        this.length = length;
    }
}
