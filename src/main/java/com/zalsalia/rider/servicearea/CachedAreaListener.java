package com.zalsalia.rider.servicearea;

import rx.functions.Action1;

/** An area found for the point becomes the one drawn. */
public class CachedAreaListener implements Action1<ServiceAreaBlob> {
    public final ServiceAreaSnapshot snapshot;

    public CachedAreaListener(ServiceAreaSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void call(ServiceAreaBlob blob) {
        snapshot.currentBlob = blob;
    }
}
