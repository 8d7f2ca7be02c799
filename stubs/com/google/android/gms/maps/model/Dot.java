/*
 * Stand-in for Google Maps' Dot (Play services maps is not served as a jar): a dot in a stroke
 * pattern.
 */
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(0f);
    }
}
