/*
 * Immutable time window with an id and lower and upper bounds held as strings. Both bounds are
 * required; they are stored as given, without being parsed or compared with each other. equals and
 * hashCode use all three fields.
 */
package com.zalsalia.rider.models;

import java.util.Objects;

abstract class $$AutoValue_ServiceWindow extends ServiceWindow {
    public final long id;
    public final String lowerBound;
    public final String upperBound;

    public $$AutoValue_ServiceWindow(
            long id,
            String lowerBound,
            String upperBound) {
        this.id = id;
        Objects.requireNonNull(lowerBound, "Null lowerBound");
        this.lowerBound = lowerBound;
        Objects.requireNonNull(upperBound, "Null upperBound");
        this.upperBound = upperBound;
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
    public String toString() {
        return "ServiceWindow{"
                + "id=" + id + ", "
                + "lowerBound=" + lowerBound + ", "
                + "upperBound=" + upperBound
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceWindow) {
            ServiceWindow that = (ServiceWindow) o;
            // The bounds are compared as plain text, so two windows that give the same instant in
            // different string formats are not equal.
            return (this.id == that.getId())
                    && (this.lowerBound.equals(that.getLowerBound()))
                    && (this.upperBound.equals(that.getUpperBound()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With id 0, the first XOR leaves h at 1000003. Each bound's String hash is then mixed in
        // after another multiply.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= lowerBound.hashCode();
        h *= 1000003;
        h ^= upperBound.hashCode();
        return h;
    }
}
