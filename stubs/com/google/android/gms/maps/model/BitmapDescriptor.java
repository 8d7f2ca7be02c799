/*
 * Stand-in for Google Maps' BitmapDescriptor (Play services maps is not served as a jar): the image
 * a marker shows.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
