/*
 * Stand-in for Google Maps' Cap (Play services maps is not served as a jar): how a line's end is
 * drawn; the plain cap squares it off.
 */
package com.google.android.gms.maps.model;

public class Cap {
    public static final Cap BUTT = new Cap();
}
