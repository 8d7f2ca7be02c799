/*
 * Represents an address as a named point with bound strings and a note. create stores the
 * coordinates longitude first, and getLatLng swaps them back into a LatLng. compareTo compares
 * rounded, formatted coordinates first and names second, so addresses within the formatter's
 * precision of each other sort together. As a GeocoderCache entry, the address gives its name as
 * the value and its LatLng as the payload.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;
import app.rider.support.GeocoderCache;
import app.rider.support.LatLngFormatter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Model class containing the information regarding an address.
 */
public abstract class TripAddress implements
        Serializable, Comparable, Parcelable, GeocoderCache.CacheEntry {


    @SerializedName("lower_bound")
    public abstract String getLowerBound();

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("note")
    public abstract String getNote();

    @SerializedName("point")
    public abstract List<Double> getPoint();

    @SerializedName("upper_bound")
    public abstract String getUpperBound();

    public static TripAddress create(String ll, String name, LatLng latLng,
                                     String note, String ur){

        // A null LatLng is rejected here, before building the point list would fail with a
        // NullPointerException.
        if (latLng == null) {
            throw new IllegalArgumentException("Error! LatLng is required!");
        }

        // The point is stored as [longitude, latitude]
        List list = Arrays.asList(latLng.longitude, latLng.latitude);

        return new AutoValue_TripAddress(ll, name, list, note, ur);
    }

    public static TripAddress fromSavedLocation(SavedLocation savedLocation) {
        if (savedLocation.isAddressEmpty()) {
            throw new IllegalArgumentException("Error! Location is empty!");
        }
        // The saved address is passed as the ll argument, the name is the fixed text
        // "fromSavedLocation", and note and ur are empty.
        return create(savedLocation.getAddress(),
                "fromSavedLocation",
                savedLocation.getLatLng(),
                "",
                "");
    }

    @Override
    public int compareTo(Object another) {
        // An object of another class always makes this one sort after it.
        if (this.getClass() != another.getClass()) {
            return 1;
        }
        TripAddress tripAddress = (TripAddress) another;
        // Exact match. Returns 0
        if (this.equals(another)) {
            return 0;
        }
        int formattedLocationVal = getFormattedLocation().compareTo(tripAddress.getFormattedLocation());
        if (formattedLocationVal == 0) {
            // Same location, so order by name
            return getNameOrEmpty().compareTo(tripAddress.getNameOrEmpty());
        } else {
            return formattedLocationVal;
        }
    }

    public String getNameOrEmpty() {
        return (getName() == null) ? "" : getName();
    }

    public String getFormattedLocation() {
        return formatLatLng(getLatLng());
    }

    public LatLng getLatLng() {
        // Index 1 is latitude and index 0 is longitude, so LatLng(-33.87, 151.21) is stored as
        // [151.21, -33.87] and rebuilt here unchanged.
        return new LatLng(getPoint().get(1), getPoint().get(0));
    }

    @Override
    public Object getValue() {
        return getName();
    }

    @Override
    public Object getPayload() {
        return getLatLng();
    }

    public static String formatLatLng(final LatLng latLng) {
        LatLng rounded;
        // Rounds both coordinates to the formatter's precision before formatting
        synchronized (LatLngFormatter.class) {
            DecimalFormat format = LatLngFormatter.COORDINATE_FORMAT;
            double latitude = Double.valueOf(format.format(latLng.latitude));
            double longitude = Double.valueOf(format.format(latLng.longitude));
            rounded = new LatLng(latitude, longitude);
        }
        return LatLngFormatter.formatLatLng(rounded);
    }
}
