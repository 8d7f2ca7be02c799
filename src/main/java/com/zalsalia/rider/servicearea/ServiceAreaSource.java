package com.zalsalia.rider.servicearea;

import rx.Observable;

/** The registry's load as snapshots, loaded once and shared with every observer. */
public class ServiceAreaSource {
    public final ServiceAreaRegistry registry;
    private Observable<ServiceAreaSnapshot> snapshots;

    public ServiceAreaSource(ServiceAreaRegistry registry) {
        this.registry = registry;
    }

    public synchronized Observable<ServiceAreaSnapshot> observe() {
        if (snapshots == null) {
            snapshots = registry.loader.map(ServiceAreaSnapshot::of).cache();
        }
        return snapshots;
    }
}
