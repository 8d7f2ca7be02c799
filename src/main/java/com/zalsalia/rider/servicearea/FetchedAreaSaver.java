/*
 * Appends fetched blobs to the snapshot's shared cachedBlobs list, skipping those it already
 * holds.
 */
package com.zalsalia.rider.servicearea;

import java.util.List;

import rx.functions.Action1;

/** Areas not known yet are kept with the snapshot's areas. */
public class FetchedAreaSaver implements Action1<List<ServiceAreaBlob>> {
    public final ServiceAreaSnapshot snapshot;

    public FetchedAreaSaver(ServiceAreaSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void call(List<ServiceAreaBlob> blobs) {
        for (ServiceAreaBlob blob : blobs) {
            // Duplicates are judged by equals and skipped, including repeats within blobs itself,
            // since contains finds each blob once it has been added.
            if (!snapshot.cachedBlobs.contains(blob)) {
                snapshot.cachedBlobs.add(blob);
            }
        }
    }
}
