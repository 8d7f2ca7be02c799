/*
 * Immutable value holder for a named service location with an optional note and a list of
 * coordinate values read from the JSON key "point". The constructor decides which fields may be
 * null. equals and hashCode give the nullable note explicit null branches and assume that name and
 * points are present.
 */
package com.zalsalia.rider.models;

import java.util.List;
import java.util.Objects;

abstract class $$AutoValue_ServiceLocation extends ServiceLocation {
    public final String name;
    public final String note;
    public final List<Double> points;

    public $$AutoValue_ServiceLocation(String name, String note, List<Double> points) {
        Objects.requireNonNull(name, "Null name");
        this.name = name;
        this.note = note;
        // The list is kept as passed in and is not copied here, so equals and hashCode reflect
        // whatever it holds at the time they are called.
        Objects.requireNonNull(points, "Null points");
        this.points = points;
    }

    @Override
    @com.google.gson.annotations.SerializedName("name")
    public String getName() {
        return name;
    }

    @Override
    @com.google.gson.annotations.SerializedName("note")
    public String getNote() {
        return note;
    }

    @Override
    @com.google.gson.annotations.SerializedName("point")
    public List<Double> getPoint() {
        return points;
    }

    @Override
    public String toString() {
        return "ServiceLocation{"
                + "name=" + name + ", "
                + "note=" + note + ", "
                + "points=" + points
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceLocation) {
            ServiceLocation that = (ServiceLocation) o;
            // The note is the only nullable field: two null notes count as equal, and hashCode
            // mixes in 0 for a null note.
            return (this.name.equals(that.getName()))
                    && ((this.note == null) ? (that.getNote() == null) : this.note.equals(that.getNote()))
                    && (this.points.equals(that.getPoint()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        h *= 1000003;
        h ^= points.hashCode();
        return h;
    }
}
