/*
 * Immutable base for one matrix row holding a non-null element list. Equality and hash depend only
 * on that list.
 */
package com.zalsalia.rider.distancematrix.models;

import java.util.List;

public abstract class DistanceMatrixRowValue extends DistanceMatrixRow {

    public final List<DistanceMatrixElement> elements;

    public DistanceMatrixRowValue(
            final  List<DistanceMatrixElement> elements) {
        // Rejecting null here lets equals and hashCode call the list's methods without null
        // checks.
        if (elements == null) {
            throw new NullPointerException("Null elements");
        }
        this.elements = elements;
    }

    @com.google.gson.annotations.SerializedName("elements")
    @Override
    public List<DistanceMatrixElement> getElements() {
        return elements;
    }

    @Override
    public String toString() {
        return "DistanceMatrixRow{"
                + "elements=" + elements
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DistanceMatrixRow) {
            DistanceMatrixRow that = (DistanceMatrixRow) o;
            // Delegates to List.equals, so rows are equal when their elements are equal and in the
            // same order.
            return (this.elements.equals(that.getElements()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= elements.hashCode();
        return h;
    }
}
