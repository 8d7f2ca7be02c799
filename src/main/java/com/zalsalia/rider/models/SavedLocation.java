/*
 * AutoValue-backed Parcelable place with address, category and coordinates, built through static
 * factories and exposing its position as a LatLng.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SavedLocation implements Parcelable {

    @SerializedName("address")
    public abstract String getAddress();

    @SerializedName("category")
    public abstract String getCategory();

    @SerializedName("latitude")
    public abstract double getLatitude();

    @SerializedName("longitude")
    public abstract double getLongitude();

    /**
     * Builds a new LatLng from the two stored doubles on each call.
     */
    public LatLng getLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    /**
     * Unpacks the LatLng into its two doubles, so a null latLng throws NullPointerException.
     */
    public static SavedLocation create(String address, String category, LatLng latLng) {
        return new AutoValue_SavedLocation(category, address, latLng.latitude, latLng.longitude);
    }

    /**
     * Placeholder whose coordinates are both 0.0.
     */
    public static SavedLocation empty(){
        return new AutoValue_SavedLocation("empty", "", 0.0, 0.0);
    }

    /**
     * True only for a zero-length address; whitespace counts as non-empty.
     */
    public boolean isAddressEmpty() {
        return getAddress().isEmpty();
    }
}
