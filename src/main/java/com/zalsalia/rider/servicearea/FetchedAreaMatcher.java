package com.zalsalia.rider.servicearea;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/** The areas found for the point, passed on as one list; they already hold the point. */
public class FetchedAreaMatcher implements Func1<List<ServiceAreaBlob>, Observable<List<ServiceAreaBlob>>> {
    public final ServiceAreaSnapshot snapshot;
    public final LatLng latLng;

    public FetchedAreaMatcher(ServiceAreaSnapshot snapshot, LatLng latLng) {
        this.snapshot = snapshot;
        this.latLng = latLng;
    }

    @Override
    public Observable<List<ServiceAreaBlob>> call(List<ServiceAreaBlob> blobs) {
        return Observable.just(blobs);
    }
}
