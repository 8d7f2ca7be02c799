/*
 * Immutable stop with a numeric id, an optional city, a required list of coordinate values under
 * the JSON key "point", an optional street address and a required uuid string. The address field
 * is exposed as getStreetAddress under the key "street_address". equals and hashCode cover all
 * five fields in declaration order, with null branches for city and address.
 */
package com.zalsalia.rider.models;

import java.util.List;
import java.util.Objects;

abstract class $$AutoValue_StopLocation extends StopLocation {
    public final long id;
    public final String city;
    public final List<Double> points;
    public final String address;
    public final String uuid;

    public $$AutoValue_StopLocation(
            long id,
            String city,
            List<Double> points,
            String address,
            String uuid) {
        // city and address may be null. points and uuid are required, and a null makes the
        // constructor throw with a message naming the field.
        this.id = id;
        this.city = city;
        Objects.requireNonNull(points, "Null points");
        this.points = points;
        this.address = address;
        Objects.requireNonNull(uuid, "Null uuid");
        this.uuid = uuid;
    }

    @Override
    @com.google.gson.annotations.SerializedName("id")
    public long getId() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName("city")
    public String getCity() {
        return city;
    }

    @Override
    @com.google.gson.annotations.SerializedName("point")
    public List<Double> getPoint() {
        return points;
    }

    @Override
    @com.google.gson.annotations.SerializedName("street_address")
    public String getStreetAddress() {
        return address;
    }

    @Override
    @com.google.gson.annotations.SerializedName("uuid")
    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "StopLocation{"
                + "id=" + id + ", "
                + "city=" + city + ", "
                + "points=" + points + ", "
                + "address=" + address + ", "
                + "uuid=" + uuid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StopLocation) {
            StopLocation that = (StopLocation) o;
            // The coordinate lists are compared element by element in order, so [1.0, 2.0] and
            // [2.0, 1.0] are unequal. The address is compared with the other object's
            // getStreetAddress.
            return (this.id == that.getId())
                    && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
                    && (this.points.equals(that.getPoint()))
                    && ((this.address == null) ? (that.getStreetAddress() == null) : this.address.equals(that.getStreetAddress()))
                    && (this.uuid.equals(that.getUuid()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The id is folded like every long here, and a null city or address adds 0.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= points.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= uuid.hashCode();
        return h;
    }
}
