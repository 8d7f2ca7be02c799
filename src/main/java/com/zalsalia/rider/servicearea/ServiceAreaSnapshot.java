package com.zalsalia.rider.servicearea;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;
import com.zalsalia.rider.models.DynamicServiceAreaBoundary;

import app.rider.support.LatLngUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The service areas as the map shows them: one blob per area the server gave (cachedBlobs), and
 * the blob drawn now (currentBlob), at first all areas together.
 */
public class ServiceAreaSnapshot {
    public final List<ServiceAreaBlob> cachedBlobs;
    public ServiceAreaBlob currentBlob;

    public ServiceAreaSnapshot(List<ServiceAreaBlob> cachedBlobs, ServiceAreaBlob currentBlob) {
        this.cachedBlobs = cachedBlobs;
        this.currentBlob = currentBlob;
    }

    public static ServiceAreaSnapshot of(ServiceAreaLoadResult result) {
        List<ServiceAreaBlob> blobs = new ArrayList<>();
        List<List<LatLng>> allAreas = new ArrayList<>();
        for (DynamicServiceAreaBoundary boundary : result.boundaries) {
            List<List<LatLng>> areas = Collections.singletonList(boundary.getCoordinates());
            blobs.add(blob(boundary.getId(), areas));
            allAreas.add(boundary.getCoordinates());
        }
        return new ServiceAreaSnapshot(blobs, blob("all", allAreas));
    }

    /** A blob of the areas given, bounded by their points; no areas means outside every area. */
    public static ServiceAreaBlob blob(String id, List<List<LatLng>> areas) {
        List<LatLng> points = new ArrayList<>();
        for (List<LatLng> area : areas) {
            points.addAll(area);
        }
        LatLngBounds bounds = points.isEmpty() ? null : LatLngUtils.boundsOf(points);
        return new AutoValue_ServiceAreaBlob(id, areas, new ArrayList<>(), bounds);
    }

    public static boolean contains(ServiceAreaBlob blob, LatLng point) {
        for (List<LatLng> area : blob.getVisibleAreas()) {
            if (PolyUtil.containsLocation(point, area, false)) {
                return true;
            }
        }
        return false;
    }
}
