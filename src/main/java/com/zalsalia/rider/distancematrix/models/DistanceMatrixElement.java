package com.zalsalia.rider.distancematrix.models;

import serialization.JsonName;

public abstract class DistanceMatrixElement {

    @JsonName("status")
    public abstract String getStatus();

    @JsonName("duration")
    public abstract Duration getDuration();

    /**
     * May be null: reading leaves it unset when the key is missing, and writing omits the key.
     */
    @JsonName("duration_in_traffic")
    public abstract Duration getDurationInTraffic();

    @JsonName("distance")
    public abstract Distance getDistance();
}
