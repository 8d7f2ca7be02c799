/*
 * Abstract view of one matrix cell: a status, a duration, an optional duration in traffic and a
 * distance, each tied to its JSON key.
 */
package com.zalsalia.rider.distancematrix.models;

import com.google.gson.annotations.SerializedName;

public abstract class DistanceMatrixElement {

    @SerializedName("status")
    public abstract String getStatus();

    @SerializedName("duration")
    public abstract Duration getDuration();

    @SerializedName("duration_in_traffic")
    public abstract Duration getDurationInTraffic();

    @SerializedName("distance")
    public abstract Distance getDistance();
}
