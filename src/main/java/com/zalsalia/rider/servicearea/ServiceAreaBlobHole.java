/*
 * Abstract, parcelable hole in a service area: an id and a list of points.
 */
package com.zalsalia.rider.servicearea;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public abstract class ServiceAreaBlobHole implements Parcelable {
    public abstract String getId();

    public abstract List<LatLng> getPoints();
}
