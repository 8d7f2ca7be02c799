/*
 * Immutable duration value: a required display string plus a second count, exposed as text and
 * value. Equality compares both through the abstract getters.
 */
package com.zalsalia.rider.distancematrix.models;

public abstract class DurationValue extends Duration {

    public final String humanReadable;
    public final long inSeconds;

    public DurationValue(
            final  String humanReadable,
            final long inSeconds) {
        if (humanReadable == null) {
            throw new NullPointerException("Null humanReadable");
        }
        this.humanReadable = humanReadable;
        this.inSeconds = inSeconds;
    }

    @com.google.gson.annotations.SerializedName("text")
    @Override
    public String getText() {
        return humanReadable;
    }

    @com.google.gson.annotations.SerializedName("value")
    @Override
    public long getValue() {
        return inSeconds;
    }

    @Override
    public String toString() {
        return "Duration{"
                + "humanReadable=" + humanReadable
                + ", inSeconds=" + inSeconds
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Duration implementation and compares its text and value getters, so the
        // concrete class does not matter.
        if (o instanceof Duration) {
            Duration that = (Duration) o;
            return (this.humanReadable.equals(that.getText()))
                    && (this.inSeconds == that.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= humanReadable.hashCode();
        h *= 1000003;
        // Same long folding as for distances. For example, 90 seconds folds to 90, and a count of
        // exactly 2^32 folds to 1.
        h ^= (inSeconds >>> 32) ^ inSeconds;
        return h;
    }
}
