/*
 * Stand-in for Google Maps' MapStyleOptions (Play services maps is not served as a jar): a map
 * style as JSON.
 */
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    public final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }
}
