/*
 * Immutable time window that also carries a list of offerings, read from the JSON key "offerings".
 * The id and both string bounds are stored as given, with both bounds required, while offerings
 * may be null. equals and hashCode cover all four fields, with a null-aware branch for the list.
 */
package com.zalsalia.rider.models;

import java.util.List;
import java.util.Objects;

abstract class $$AutoValue_ServiceWindows extends ServiceWindows {
    public final long id;
    public final String lowerBound;
    public final String upperBound;
    public final List<ServiceOfferings> offerings;

    public $$AutoValue_ServiceWindows(
            long id,
            String lowerBound,
            String upperBound,
            List<ServiceOfferings> offerings) {
        this.id = id;
        Objects.requireNonNull(lowerBound, "Null lowerBound");
        this.lowerBound = lowerBound;
        Objects.requireNonNull(upperBound, "Null upperBound");
        this.upperBound = upperBound;
        // offerings is unchecked, and null is a different value from an empty list. equals treats
        // them as unequal, and hashCode adds 0 for null but 1 for an empty list, which is the hash
        // the List contract gives an empty list.
        this.offerings = offerings;
    }

    @Override
    @com.google.gson.annotations.SerializedName("id")
    public long getId() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName("lower_bound")
    public String getLowerBound() {
        return lowerBound;
    }

    @Override
    @com.google.gson.annotations.SerializedName("upper_bound")
    public String getUpperBound() {
        return upperBound;
    }

    @Override
    @com.google.gson.annotations.SerializedName("offerings")
    public List<ServiceOfferings> getOfferings() {
        return offerings;
    }

    @Override
    public String toString() {
        return "ServiceWindows{"
                + "id=" + id + ", "
                + "lowerBound=" + lowerBound + ", "
                + "upperBound=" + upperBound + ", "
                + "offerings=" + offerings
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceWindows) {
            ServiceWindows that = (ServiceWindows) o;
            // The bounds are compared as text, and the offerings lists are compared element by
            // element in order.
            return (this.id == that.getId())
                    && (this.lowerBound.equals(that.getLowerBound()))
                    && (this.upperBound.equals(that.getUpperBound()))
                    && ((this.offerings == null) ? (that.getOfferings() == null) : this.offerings.equals(that.getOfferings()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The long id is folded to an int by XORing its high and low halves before being mixed in.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= lowerBound.hashCode();
        h *= 1000003;
        h ^= upperBound.hashCode();
        h *= 1000003;
        h ^= (offerings == null) ? 0 : offerings.hashCode();
        return h;
    }
}
