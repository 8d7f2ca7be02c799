package com.zalsalia.rider.models;

import android.os.Parcelable;

import json.JsonName;

public abstract class TripStops implements Parcelable {

    /**
     * id and trip_id are longs here, while other models in this package use string ids.
     */
    @JsonName("id")
    public abstract long getId();

    @JsonName("trip_id")
    public abstract long getTripId();

    @JsonName("location")
    public abstract StopLocation getLocation();

    @JsonName("uuid")
    public abstract String getUuid();

    @JsonName("status")
    public abstract String getStatus();
}
