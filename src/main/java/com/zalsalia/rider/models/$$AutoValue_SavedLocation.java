/*
 * Immutable value holder for a saved location: a category, an address and a latitude/longitude
 * pair, all fixed at construction. Gson serialized-name annotations on the getters give the JSON
 * keys. equals, hashCode and toString all use the same four fields, so instances compare by
 * content. Both strings are required; the coordinates are primitive doubles and cannot be null.
 */
package com.zalsalia.rider.models;

import java.util.Objects;

abstract class $$AutoValue_SavedLocation extends SavedLocation {
    public final String category;
    public final String address;
    public final double latitude;
    public final double longitude;

    /**
     * Rejects a null category or address with a NullPointerException whose message names the
     * field, so equals and hashCode can call methods on both without null checks.
     */
    public $$AutoValue_SavedLocation(String category, String address, double latitude, double longitude) {
        Objects.requireNonNull(category, "Null category");
        this.category = category;
        Objects.requireNonNull(address, "Null address");
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    @com.google.gson.annotations.SerializedName("category")
    public String getCategory() {
        return category;
    }

    @Override
    @com.google.gson.annotations.SerializedName("address")
    public String getAddress() {
        return address;
    }

    @Override
    @com.google.gson.annotations.SerializedName("latitude")
    public double getLatitude() {
        return latitude;
    }

    @Override
    @com.google.gson.annotations.SerializedName("longitude")
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "SavedLocation{"
                + "category=" + category + ", "
                + "address=" + address + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SavedLocation and reads the other side through its getters, so another
        // subclass holding the same values compares equal.
        if (o instanceof SavedLocation) {
            SavedLocation that = (SavedLocation) o;
            // Coordinates are compared by their raw bit patterns, which hashCode also uses, so NaN
            // equals NaN while 0.0 and -0.0 are unequal.
            return (this.category.equals(that.getCategory()))
                    && (this.address.equals(that.getAddress()))
                    && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
                    && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field, in declaration order, so
        // reordering the fields changes every hash. A double contributes the XOR of the high and
        // low 32 bits of its raw long bits; for example 1.0 has bits 0x3FF0000000000000, which
        // gives 0x3FF00000.
        int h = 1;
        h *= 1000003;
        h ^= category.hashCode();
        h *= 1000003;
        h ^= address.hashCode();
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
        return h;
    }
}
