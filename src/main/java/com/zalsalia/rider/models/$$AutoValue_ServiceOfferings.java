/*
 * Immutable record of one service offering: id, self reference, pickup and dropoff addresses, unit
 * price, currency, time zone, accepted payment methods and a price object read from the JSON key
 * "meta". The constructor requires pickup, unit price, currency, time zone, payment methods and
 * the price object; self and dropoff may be null. The getters map the Gson names "pickup",
 * "dropoff" and "meta" onto the fields pickUpLocation, dropOffLocation and offeringPrice, and
 * equals reads other instances through those getters.
 */
package com.zalsalia.rider.models;

import java.util.List;
import java.util.Objects;

abstract class $$AutoValue_ServiceOfferings extends ServiceOfferings {
    public final long id;
    public final String self;
    public final TripAddress pickUpLocation;
    public final TripAddress dropOffLocation;
    /**
     * The unit price is held as text and never parsed, so "10.0" and "10.00" are different values
     * in equals and hashCode.
     */
    public final String unitPrice;
    public final String currency;
    public final String timeZone;
    public final List<PaymentMethod> paymentMethods;
    public final OfferingPrice offeringPrice;

    public $$AutoValue_ServiceOfferings(
            long id,
            String self,
            TripAddress pickUpLocation,
            TripAddress dropOffLocation,
            String unitPrice,
            String currency,
            String timeZone,
            List<PaymentMethod> paymentMethods,
            OfferingPrice offeringPrice) {
        this.id = id;
        // self is accepted without a check and may be null, so every comparison and hash of it has
        // a null branch.
        this.self = self;
        Objects.requireNonNull(pickUpLocation, "Null pickUpLocation");
        this.pickUpLocation = pickUpLocation;
        // dropOffLocation is unchecked while pickUpLocation is required, so callers of getDropoff
        // have to handle null.
        this.dropOffLocation = dropOffLocation;
        Objects.requireNonNull(unitPrice, "Null unitPrice");
        this.unitPrice = unitPrice;
        Objects.requireNonNull(currency, "Null currency");
        this.currency = currency;
        Objects.requireNonNull(timeZone, "Null timeZone");
        this.timeZone = timeZone;
        // The payment methods list has to exist but may be empty, and it is stored as passed in.
        Objects.requireNonNull(paymentMethods, "Null paymentMethods");
        this.paymentMethods = paymentMethods;
        Objects.requireNonNull(offeringPrice, "Null offeringPrice");
        this.offeringPrice = offeringPrice;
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
    @com.google.gson.annotations.SerializedName("pickup")
    public TripAddress getPickup() {
        return pickUpLocation;
    }

    @Override
    @com.google.gson.annotations.SerializedName("dropoff")
    public TripAddress getDropoff() {
        return dropOffLocation;
    }

    @Override
    @com.google.gson.annotations.SerializedName("unit_price")
    public String getUnitPrice() {
        return unitPrice;
    }

    @Override
    @com.google.gson.annotations.SerializedName("currency")
    public String getCurrency() {
        return currency;
    }

    @Override
    @com.google.gson.annotations.SerializedName("time_zone")
    public String getTimeZone() {
        return timeZone;
    }

    @Override
    @com.google.gson.annotations.SerializedName("payment_methods")
    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    @com.google.gson.annotations.SerializedName("meta")
    public OfferingPrice getMeta() {
        return offeringPrice;
    }

    @Override
    public String toString() {
        return "ServiceOfferings{"
                + "id=" + id + ", "
                + "self=" + self + ", "
                + "pickUpLocation=" + pickUpLocation + ", "
                + "dropOffLocation=" + dropOffLocation + ", "
                + "unitPrice=" + unitPrice + ", "
                + "currency=" + currency + ", "
                + "timeZone=" + timeZone + ", "
                + "paymentMethods=" + paymentMethods + ", "
                + "offeringPrice=" + offeringPrice
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceOfferings) {
            ServiceOfferings that = (ServiceOfferings) o;
            // The other object is read through getPickup, getDropoff and getMeta, so these
            // getters, not the field names, decide equality across subclasses. Prices are compared
            // as strings, per the note on the unitPrice field.
            return (this.id == that.getId())
                    && ((this.self == null) ? (that.getSelf() == null) : this.self.equals(that.getSelf()))
                    && (this.pickUpLocation.equals(that.getPickup()))
                    && ((this.dropOffLocation == null) ? (that.getDropoff() == null) : this.dropOffLocation.equals(that.getDropoff()))
                    && (this.unitPrice.equals(that.getUnitPrice()))
                    && (this.currency.equals(that.getCurrency()))
                    && (this.timeZone.equals(that.getTimeZone()))
                    && (this.paymentMethods.equals(that.getPaymentMethods()))
                    && (this.offeringPrice.equals(that.getMeta()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order and long fold as equals. A null self or dropoff contributes 0,
        // so an offering with a null self hashes as if that field's hash were 0.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (self == null) ? 0 : self.hashCode();
        h *= 1000003;
        h ^= pickUpLocation.hashCode();
        h *= 1000003;
        h ^= (dropOffLocation == null) ? 0 : dropOffLocation.hashCode();
        h *= 1000003;
        h ^= unitPrice.hashCode();
        h *= 1000003;
        h ^= currency.hashCode();
        h *= 1000003;
        h ^= timeZone.hashCode();
        h *= 1000003;
        h ^= paymentMethods.hashCode();
        h *= 1000003;
        h ^= offeringPrice.hashCode();
        return h;
    }
}
