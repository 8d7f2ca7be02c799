package com.zalsalia.rider.servicearea;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/** The first area found for the point; with none, a blob without areas (outside the service). */
public class AreaListResolver implements Func1<List<ServiceAreaBlob>, ServiceAreaBlob> {
    public final ServiceAreaSnapshot snapshot;

    public AreaListResolver(ServiceAreaSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public ServiceAreaBlob call(List<ServiceAreaBlob> blobs) {
        return blobs.isEmpty() ? ServiceAreaSnapshot.blob("none", new ArrayList<>()) : blobs.get(0);
    }
}
