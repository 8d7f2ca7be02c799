/*
 * Immutable base for one matrix element: status, duration and distance are required, and the
 * traffic duration is optional. Getters carry Gson serialized names. equals and hashCode compare
 * through the abstract getters, so any DistanceMatrixElement implementation with equal parts
 * counts as equal.
 */
package com.zalsalia.rider.distancematrix.models;

public abstract class DistanceMatrixElementValue extends DistanceMatrixElement {

    public final String status;
    public final Duration duration;
    public final Duration durationInTraffic;
    public final Distance distance;

    public DistanceMatrixElementValue(
            final  String status,
            final  Duration duration,
            final Duration durationInTraffic,
            final  Distance distance) {
        // Each required argument is checked in order, so the first null reported is the one named
        // in the exception message.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (duration == null) {
            throw new NullPointerException("Null duration");
        }
        this.duration = duration;
        // Only this field may be null, and equals and hashCode handle that case explicitly.
        this.durationInTraffic = durationInTraffic;
        if (distance == null) {
            throw new NullPointerException("Null distance");
        }
        this.distance = distance;
    }

    @com.google.gson.annotations.SerializedName("status")
    @Override
    public String getStatus() {
        return status;
    }

    @com.google.gson.annotations.SerializedName("duration")
    @Override
    public Duration getDuration() {
        return duration;
    }

    @com.google.gson.annotations.SerializedName("duration_in_traffic")
    @Override
    public Duration getDurationInTraffic() {
        return durationInTraffic;
    }

    @com.google.gson.annotations.SerializedName("distance")
    @Override
    public Distance getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "DistanceMatrixElement{"
                + "status=" + status
                + ", duration=" + duration
                + ", durationInTraffic=" + durationInTraffic
                + ", distance=" + distance
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The parameter type is the abstract type, not this class, so the comparison goes through
        // the other object's getters. Two nulls for the traffic duration count as equal.
        if (o instanceof DistanceMatrixElement) {
            DistanceMatrixElement that = (DistanceMatrixElement) o;
            return (this.status.equals(that.getStatus()))
                    && (this.duration.equals(that.getDuration()))
                    && ((this.durationInTraffic == null) ? (that.getDurationInTraffic() == null) : this.durationInTraffic.equals(that.getDurationInTraffic()))
                    && (this.distance.equals(that.getDistance()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. A null
     * traffic duration contributes 0, so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= duration.hashCode();
        h *= 1000003;
        h ^= (durationInTraffic == null) ? 0 : durationInTraffic.hashCode();
        h *= 1000003;
        h ^= distance.hashCode();
        return h;
    }
}
