/*
 * Parcelable result of a service-offering search: its id, status, origin and destination
 * addresses, mobility_support and num_pax counts, message, self link, completion time and the
 * offerings found. Each getter is bound to its JSON key by @SerializedName.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ServiceOfferingSearches implements Parcelable {

    @SerializedName("id")
    public abstract long getId();

    @SerializedName("status")
    public abstract String getStatus();

    @SerializedName("origin")
    public abstract TripAddress getOrigin();

    @SerializedName("mobility_support")
    public abstract int getMobilitySupport();

    @SerializedName("destination")
    public abstract TripAddress getDestination();

    @SerializedName("num_pax")
    public abstract int getNumPax();

    @SerializedName("message")
    public abstract String getMessage();

    @SerializedName("self")
    public abstract String getSelf();

    @SerializedName("completed_at")
    public abstract String getCompletedAt();

    /**
     * Each listed offering carries its own pickup, dropoff, price metadata and payment methods.
     */
    @SerializedName("service_offerings")
    public abstract List<ServiceOfferings> getServiceOfferings();
}
