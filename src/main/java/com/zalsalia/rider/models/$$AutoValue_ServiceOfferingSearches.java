/*
 * Immutable record of one service-offering search: its id, status, self reference, completion
 * time, passenger count, mobility-support value, message, origin and destination addresses, and
 * the offerings found. Getters carry snake-case Gson names such as "completed_at" and "num_pax".
 * The constructor rejects a null status, self, origin or destination. completedAt, message and
 * serviceOfferings may be null, and equals and hashCode give those three null-aware branches.
 * equals, hashCode and toString each go through the fields in declaration order.
 */
package com.zalsalia.rider.models;

import java.util.List;
import java.util.Objects;

abstract class $$AutoValue_ServiceOfferingSearches extends ServiceOfferingSearches {
    public final long id;
    public final String status;
    public final String self;
    public final String completedAt;
    public final int numPax;
    public final int mobilitySupport;
    public final String message;
    public final TripAddress origin;
    public final TripAddress destination;
    /**
     * Nullable, and kept as passed in, so a change made through the list after construction shows
     * in equals and hashCode.
     */
    public final List<ServiceOfferings> serviceOfferings;

    public $$AutoValue_ServiceOfferingSearches(
            long id,
            String status,
            String self,
            String completedAt,
            int numPax,
            int mobilitySupport,
            String message,
            TripAddress origin,
            TripAddress destination,
            List<ServiceOfferings> serviceOfferings) {
        // Nothing validates id, numPax or mobilitySupport, so zero or negative values are stored
        // unchanged.
        this.id = id;
        // Each required field is checked just before it is assigned, so a null makes the
        // constructor throw with a message naming the field and no instance is created.
        Objects.requireNonNull(status, "Null status");
        this.status = status;
        Objects.requireNonNull(self, "Null self");
        this.self = self;
        this.completedAt = completedAt;
        this.numPax = numPax;
        this.mobilitySupport = mobilitySupport;
        this.message = message;
        Objects.requireNonNull(origin, "Null origin");
        this.origin = origin;
        Objects.requireNonNull(destination, "Null destination");
        this.destination = destination;
        this.serviceOfferings = serviceOfferings;
    }

    @Override
    @com.google.gson.annotations.SerializedName("id")
    public long getId() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName("status")
    public String getStatus() {
        return status;
    }

    @Override
    @com.google.gson.annotations.SerializedName("self")
    public String getSelf() {
        return self;
    }

    @Override
    @com.google.gson.annotations.SerializedName("completed_at")
    public String getCompletedAt() {
        return completedAt;
    }

    @Override
    @com.google.gson.annotations.SerializedName("num_pax")
    public int getNumPax() {
        return numPax;
    }

    @Override
    @com.google.gson.annotations.SerializedName("mobility_support")
    public int getMobilitySupport() {
        return mobilitySupport;
    }

    @Override
    @com.google.gson.annotations.SerializedName("message")
    public String getMessage() {
        return message;
    }

    @Override
    @com.google.gson.annotations.SerializedName("origin")
    public TripAddress getOrigin() {
        return origin;
    }

    @Override
    @com.google.gson.annotations.SerializedName("destination")
    public TripAddress getDestination() {
        return destination;
    }

    @Override
    @com.google.gson.annotations.SerializedName("service_offerings")
    public List<ServiceOfferings> getServiceOfferings() {
        return serviceOfferings;
    }

    @Override
    public String toString() {
        return "ServiceOfferingSearches{"
                + "id=" + id + ", "
                + "status=" + status + ", "
                + "self=" + self + ", "
                + "completedAt=" + completedAt + ", "
                + "numPax=" + numPax + ", "
                + "numberOfWheelchairSpace=" + mobilitySupport + ", "
                + "message=" + message + ", "
                + "origin=" + origin + ", "
                + "destination=" + destination + ", "
                + "serviceOfferings=" + serviceOfferings
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceOfferingSearches) {
            ServiceOfferingSearches that = (ServiceOfferingSearches) o;
            // Primitive fields use ==, required references call equals directly, and the three
            // nullable fields treat null as equal only to null. The other object is read through
            // its getters, so any ServiceOfferingSearches subclass with the same values compares
            // equal.
            return (this.id == that.getId())
                    && (this.status.equals(that.getStatus()))
                    && (this.self.equals(that.getSelf()))
                    && ((this.completedAt == null) ? (that.getCompletedAt() == null) : this.completedAt.equals(that.getCompletedAt()))
                    && (this.numPax == that.getNumPax())
                    && (this.mobilitySupport == that.getMobilitySupport())
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && (this.origin.equals(that.getOrigin()))
                    && (this.destination.equals(that.getDestination()))
                    && ((this.serviceOfferings == null) ? (that.getServiceOfferings() == null) : this.serviceOfferings.equals(that.getServiceOfferings()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A long id is folded to an int by XORing its high and low halves: id 5 gives 5, and id
        // 4294967296 (1L << 32) gives 1.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= self.hashCode();
        h *= 1000003;
        h ^= (completedAt == null) ? 0 : completedAt.hashCode();
        h *= 1000003;
        // Int fields are XORed in directly, so a numPax of 2 contributes 2 after the multiply
        // before it.
        h ^= numPax;
        h *= 1000003;
        h ^= mobilitySupport;
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= origin.hashCode();
        h *= 1000003;
        h ^= destination.hashCode();
        h *= 1000003;
        h ^= (serviceOfferings == null) ? 0 : serviceOfferings.hashCode();
        return h;
    }
}
