/*
 * Abstract pairing of a trip address with its service area blob.
 */
package com.zalsalia.rider.servicearea;

import com.zalsalia.rider.models.TripAddress;

public abstract class ServiceAreaAddress {
    public abstract TripAddress getTripAddress();

    public abstract ServiceAreaBlob getServiceAreaBlob();
}
