/*
 * Stand-in for Google Maps' BitmapDescriptor (Play services maps is not served as a jar): the image
 * a marker shows, handed to the map wrapped.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import dynamic.ValueWrapper;
import dynamic.WrappedObject;

public final class BitmapDescriptor {
    public final Bitmap bitmap;
    /** The drawable the image comes from, or 0 when it is a bitmap. */
    public final int resourceId;
    public final WrappedObject wrapper;

    public BitmapDescriptor(Bitmap bitmap) {
        this(bitmap, 0);
    }

    public BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.wrapper = new ValueWrapper<>(this);
    }
}
