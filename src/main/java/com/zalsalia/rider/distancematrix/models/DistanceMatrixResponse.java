/*
 * Abstract top-level result: rows of elements, destination and origin address lists, and an
 * overall status, the only getter without a JSON key annotation.
 */
package com.zalsalia.rider.distancematrix.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public abstract class DistanceMatrixResponse {
    @SerializedName("rows")
    public abstract List<DistanceMatrixRow> getRows();

    @SerializedName("destination_addresses")
    public abstract List<String> getDestinationAddresses();

    @SerializedName("origin_addresses")
    public abstract List<String> getOriginAddresses();

    public abstract String getStatus();
}
