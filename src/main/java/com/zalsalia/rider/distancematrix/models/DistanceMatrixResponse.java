package com.zalsalia.rider.distancematrix.models;

import java.util.List;

import serialization.JsonName;

public abstract class DistanceMatrixResponse {
    @JsonName("rows")
    public abstract List<DistanceMatrixRow> getRows();

    @JsonName("destination_addresses")
    public abstract List<String> getDestinationAddresses();

    @JsonName("origin_addresses")
    public abstract List<String> getOriginAddresses();

    /**
     * This accessor has no JsonName, unlike every other accessor in this class.
     */
    public abstract String getStatus();
}
