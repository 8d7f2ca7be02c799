/*
 * Carries the boundary list that ServiceAreaSnapshot.of turns into one blob per boundary plus one
 * blob of them all.
 */
package com.zalsalia.rider.servicearea;

import com.zalsalia.rider.models.DynamicServiceAreaBoundary;

import java.util.List;

/**
 * The boundaries a service-area load ended with.
 */
public class ServiceAreaLoadResult {
    public final List<DynamicServiceAreaBoundary> boundaries;

    public ServiceAreaLoadResult(List<DynamicServiceAreaBoundary> boundaries) {
        this.boundaries = boundaries;
    }
}
