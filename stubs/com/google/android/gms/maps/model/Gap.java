/*
 * Stand-in for Google Maps' Gap (Play services maps is not served as a jar): a gap in a stroke
 * pattern.
 */
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
