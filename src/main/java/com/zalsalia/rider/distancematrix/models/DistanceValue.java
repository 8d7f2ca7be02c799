/*
 * Immutable distance value: a required display string plus a meter count, exposed as text and
 * value. Equality compares both through the abstract getters.
 */
package com.zalsalia.rider.distancematrix.models;

public abstract class DistanceValue extends Distance {

    public final String humanReadable;
    public final long inMeters;

    public DistanceValue(
            final  String humanReadable,
            final long inMeters) {
        if (humanReadable == null) {
            throw new NullPointerException("Null humanReadable");
        }
        this.humanReadable = humanReadable;
        this.inMeters = inMeters;
    }

    @com.google.gson.annotations.SerializedName("text")
    @Override
    public String getText() {
        return humanReadable;
    }

    @com.google.gson.annotations.SerializedName("value")
    @Override
    public long getValue() {
        return inMeters;
    }

    @Override
    public String toString() {
        return "Distance{"
                + "humanReadable=" + humanReadable
                + ", inMeters=" + inMeters
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The count is compared with ==, so two distances with the same text but different meter
        // counts are not equal.
        if (o instanceof Distance) {
            Distance that = (Distance) o;
            return (this.humanReadable.equals(that.getText()))
                    && (this.inMeters == that.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= humanReadable.hashCode();
        h *= 1000003;
        // Folds the long into the int hash. The high half is XORed onto the low half, and the
        // compound assignment keeps only the low 32 bits. For example, 4294967297 (2^32 + 1) folds
        // to 0, and 5 folds to 5.
        h ^= (inMeters >>> 32) ^ inMeters;
        return h;
    }
}
