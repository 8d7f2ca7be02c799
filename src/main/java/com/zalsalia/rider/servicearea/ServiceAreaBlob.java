package com.zalsalia.rider.servicearea;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Contains data relating to the map representation of a Service Area Zone.
 * visibleAreas: list of polygons, where each polygon is a list of LatLngs
 * holes : list of holes within the visibleAreas
 */
public abstract class ServiceAreaBlob implements Parcelable {
    /**
     * In the generated subclass, id, visibleAreas and holes are never null; getVisibilityBounds
     * may return null.
     */
    public abstract String getId();

    public abstract List<List<LatLng>> getVisibleAreas();

    public abstract List<ServiceAreaBlobHole> getHoles();

    public abstract LatLngBounds getVisibilityBounds();
}
