/*
 * Both values are required: Objects.requireNonNull throws before each is stored. equals accepts
 * any ServiceAreaAddress and compares both values through its getters. hashCode mixes the two
 * hashes with the same multiply-by-1000003-and-XOR steps, so objects that are equal also hash
 * alike.
 */
package com.zalsalia.rider.servicearea;

import com.zalsalia.rider.models.TripAddress;

import java.util.Objects;

/**
 * Pairs a trip address with a service area blob.
 */
public final class ServiceAreaBlobAddress extends ServiceAreaAddress {

    public final TripAddress tripAddress;
    public final ServiceAreaBlob serviceAreaBlob;

    public ServiceAreaBlobAddress(TripAddress tripAddress, ServiceAreaBlob serviceAreaBlob) {
        Objects.requireNonNull(tripAddress, "Null tripAddress");
        this.tripAddress = tripAddress;
        Objects.requireNonNull(serviceAreaBlob, "Null serviceAreaBlob");
        this.serviceAreaBlob = serviceAreaBlob;
    }

    @Override
    public ServiceAreaBlob getServiceAreaBlob() {
        return serviceAreaBlob;
    }

    @Override
    public TripAddress getTripAddress() {
        return tripAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is decided through the getters, so a different ServiceAreaAddress subclass with
        // equal values compares equal.
        if (o instanceof ServiceAreaAddress) {
            ServiceAreaAddress that = (ServiceAreaAddress) o;
            return tripAddress.equals(that.getTripAddress())
                    && serviceAreaBlob.equals(that.getServiceAreaBlob());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The trip address hash is mixed in first, then the blob's hash, so the order matters.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= tripAddress.hashCode();
        h$ *= 1000003;
        h$ ^= serviceAreaBlob.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ServiceAreaBlobAddress{"
                + "tripAddress=" + tripAddress + ", "
                + "serviceAreaBlob=" + serviceAreaBlob
                + "}";
    }
}
