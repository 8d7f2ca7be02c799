/*
 * Describes one stop of a trip as read from JSON: numeric ids, a StopLocation, a uuid and a status
 * string, parcelable between components.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class TripStops implements Parcelable {

    @SerializedName("id")
    public abstract long getId();

    @SerializedName("trip_id")
    public abstract long getTripId();

    @SerializedName("location")
    public abstract StopLocation getLocation();

    @SerializedName("uuid")
    public abstract String getUuid();

    @SerializedName("status")
    public abstract String getStatus();
}
