/*
 * Filters the known area blobs down to those whose visible areas hold the point, emitting one item
 * per matching blob.
 */
package com.zalsalia.rider.servicearea;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/** The known areas that hold the point. */
public class CachedAreaMatcher implements Func1<List<ServiceAreaBlob>, Observable<ServiceAreaBlob>> {
    public final ServiceAreaSnapshot snapshot;
    public final LatLng latLng;

    public CachedAreaMatcher(ServiceAreaSnapshot snapshot, LatLng latLng) {
        this.snapshot = snapshot;
        this.latLng = latLng;
    }

    @Override
    public Observable<ServiceAreaBlob> call(List<ServiceAreaBlob> blobs) {
        // Blobs keep their list order; an empty list, or one with no match, gives a stream that
        // completes without items.
        return Observable.from(blobs).filter(blob -> ServiceAreaSnapshot.contains(blob, latLng));
    }
}
