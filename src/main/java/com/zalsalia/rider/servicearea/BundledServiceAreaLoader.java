/*
 * Rx action that sets the registry's backup flag to true when it receives a
 * DynamicServiceAreaResponse. A null response throws FragmentStateException instead.
 * ServiceAreaResponseMapper reads this flag to name its analytics event.
 */
package com.zalsalia.rider.servicearea;

import com.zalsalia.rider.models.DynamicServiceAreaResponse;

import errors.FragmentStateException;

import rx.functions.Action1;

public class BundledServiceAreaLoader implements Action1 {

    public final ServiceAreaRegistry registry;

    public BundledServiceAreaLoader(ServiceAreaRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void call(Object o) {
        // A value of any other type throws ClassCastException here.
        DynamicServiceAreaResponse response = (DynamicServiceAreaResponse) o;

        if (response == null) throw new FragmentStateException("Bundled Service Area Failed to Load!");

        registry.backup.set(true);
    }
}
