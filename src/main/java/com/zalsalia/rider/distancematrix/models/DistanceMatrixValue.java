/*
 * Immutable base for a distance-matrix response. All four fields are required and checked in the
 * constructor, and equality goes through the abstract getters. The hash uses the same
 * multiply-then-XOR scheme as the other value types, with 1000003 as the multiplier.
 */
package com.zalsalia.rider.distancematrix.models;

import java.util.List;

public abstract class DistanceMatrixValue extends DistanceMatrixResponse {

    public final List<String> originAddresses;
    public final List<String> destinationAddresses;
    public final List<DistanceMatrixRow> rows;
    public final String status;

    public DistanceMatrixValue(
            final  List<String> originAddresses,
            final  List<String> destinationAddresses,
            final  List<DistanceMatrixRow> rows,
            final  String status) {
        // Arguments are checked in declaration order, so with several nulls the message names the
        // first one.
        if (originAddresses == null) {
            throw new NullPointerException("Null originAddresses");
        }
        this.originAddresses = originAddresses;
        if (destinationAddresses == null) {
            throw new NullPointerException("Null destinationAddresses");
        }
        this.destinationAddresses = destinationAddresses;
        if (rows == null) {
            throw new NullPointerException("Null rows");
        }
        this.rows = rows;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
    }

    @com.google.gson.annotations.SerializedName("origin_addresses")
    @Override
    public List<String> getOriginAddresses() {
        return originAddresses;
    }

    @com.google.gson.annotations.SerializedName("destination_addresses")
    @Override
    public List<String> getDestinationAddresses() {
        return destinationAddresses;
    }

    @com.google.gson.annotations.SerializedName("rows")
    @Override
    public List<DistanceMatrixRow> getRows() {
        return rows;
    }

    /**
     * Unlike the other getters, this one carries no SerializedName annotation.
     */
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DistanceMatrix{"
                + "originAddresses=" + originAddresses
                + ", destinationAddresses=" + destinationAddresses
                + ", rows=" + rows
                + ", status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DistanceMatrixResponse with equal lists (same order) and an equal status is equal to
        // this one.
        if (o instanceof DistanceMatrixResponse) {
            DistanceMatrixResponse that = (DistanceMatrixResponse) o;
            return (this.originAddresses.equals(that.getOriginAddresses()))
                    && (this.destinationAddresses.equals(that.getDestinationAddresses()))
                    && (this.rows.equals(that.getRows()))
                    && (this.status.equals(that.getStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Field order matters: swapping the origin and destination lists generally gives a
        // different hash, even though each list hashes the same.
        int h = 1;
        h *= 1000003;
        h ^= originAddresses.hashCode();
        h *= 1000003;
        h ^= destinationAddresses.hashCode();
        h *= 1000003;
        h ^= rows.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        return h;
    }

}
