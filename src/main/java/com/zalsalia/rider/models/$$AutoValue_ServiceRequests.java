/*
 * Immutable record of a service request: id, self reference, an optional error message and state,
 * origin, destination, pickup and dropoff addresses, an optional service window and an optional
 * booking. The state is kept in a field named status but exposed by getState under the JSON key
 * "state". The constructor requires self and all four addresses. errorMessage, status,
 * serviceWindow and booking may be null, and equals and hashCode give those four null-aware
 * branches in field order.
 */
package com.zalsalia.rider.models;

import java.util.Objects;

abstract class $$AutoValue_ServiceRequests extends ServiceRequests {
    public final long id;
    public final String self;
    public final String errorMessage;
    /**
     * The field name differs from its JSON key: the value arrives as "state", and equals compares
     * it with the other object's getState.
     */
    public final String status;
    public final TripAddress origin;
    public final TripAddress destination;
    public final TripAddress pickup;
    public final TripAddress dropoff;
    public final ServiceWindow serviceWindow;
    public final Booking booking;

    public $$AutoValue_ServiceRequests(
            long id,
            String self,
            String errorMessage,
            String status,
            TripAddress origin,
            TripAddress destination,
            TripAddress pickup,
            TripAddress dropoff,
            ServiceWindow serviceWindow,
            Booking booking) {
        this.id = id;
        Objects.requireNonNull(self, "Null self");
        this.self = self;
        // errorMessage and status are stored unchecked between the self and origin checks. A later
        // failed check still throws, so no instance exists with a null address.
        this.errorMessage = errorMessage;
        this.status = status;
        Objects.requireNonNull(origin, "Null origin");
        this.origin = origin;
        Objects.requireNonNull(destination, "Null destination");
        this.destination = destination;
        Objects.requireNonNull(pickup, "Null pickup");
        this.pickup = pickup;
        Objects.requireNonNull(dropoff, "Null dropoff");
        this.dropoff = dropoff;
        // serviceWindow and booking are optional. A request without a booking keeps null here, and
        // toString prints "booking=null".
        this.serviceWindow = serviceWindow;
        this.booking = booking;
    }

    @Override
    @com.google.gson.annotations.SerializedName("id")
    public long getId() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName("self")
    public String getSelf() {
        return self;
    }

    @Override
    @com.google.gson.annotations.SerializedName("error_message")
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    @com.google.gson.annotations.SerializedName("state")
    public String getState() {
        return status;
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
    @com.google.gson.annotations.SerializedName("pickup")
    public TripAddress getPickup() {
        return pickup;
    }

    @Override
    @com.google.gson.annotations.SerializedName("dropoff")
    public TripAddress getDropoff() {
        return dropoff;
    }

    @Override
    @com.google.gson.annotations.SerializedName("service_window")
    public ServiceWindow getServiceWindow() {
        return serviceWindow;
    }

    @Override
    @com.google.gson.annotations.SerializedName("booking")
    public Booking getBooking() {
        return booking;
    }

    @Override
    public String toString() {
        return "ServiceRequests{"
                + "id=" + id + ", "
                + "self=" + self + ", "
                + "errorMessage=" + errorMessage + ", "
                + "status=" + status + ", "
                + "origin=" + origin + ", "
                + "destination=" + destination + ", "
                + "pickup=" + pickup + ", "
                + "dropoff=" + dropoff + ", "
                + "serviceWindow=" + serviceWindow + ", "
                + "booking=" + booking
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceRequests) {
            ServiceRequests that = (ServiceRequests) o;
            // The other side's status is read through getState, so a subclass that overrides
            // getState changes what counts as equal.
            return (this.id == that.getId())
                    && (this.self.equals(that.getSelf()))
                    && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()))
                    && ((this.status == null) ? (that.getState() == null) : this.status.equals(that.getState()))
                    && (this.origin.equals(that.getOrigin()))
                    && (this.destination.equals(that.getDestination()))
                    && (this.pickup.equals(that.getPickup()))
                    && (this.dropoff.equals(that.getDropoff()))
                    && ((this.serviceWindow == null) ? (that.getServiceWindow() == null) : this.serviceWindow.equals(that.getServiceWindow()))
                    && ((this.booking == null) ? (that.getBooking() == null) : this.booking.equals(that.getBooking()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-then-XOR chain as the other fields. A request with a null booking
        // and one whose booking hashes to 0, but are otherwise identical, get the same hash, and
        // equals still tells them apart.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= self.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= origin.hashCode();
        h *= 1000003;
        h ^= destination.hashCode();
        h *= 1000003;
        h ^= pickup.hashCode();
        h *= 1000003;
        h ^= dropoff.hashCode();
        h *= 1000003;
        h ^= (serviceWindow == null) ? 0 : serviceWindow.hashCode();
        h *= 1000003;
        h ^= (booking == null) ? 0 : booking.hashCode();
        return h;
    }
}
