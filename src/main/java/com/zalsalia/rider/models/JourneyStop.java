/*
 * Parcelable model of one stop on a journey stage, with its name, address, reached and departed
 * flags, pickup and drop-off marks, timing strings and coordinates from JSON. JourneyStage uses
 * the pickup and dropoff marks to choose the current and next stop.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public abstract class JourneyStop implements Parcelable {

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("description")
    public abstract String getDescription();

    @SerializedName("address")
    public abstract String getAddress();

    @SerializedName("ordinal")
    public abstract String getOrdinal();

    @SerializedName("reached")
    public abstract boolean isReached();

    @SerializedName("departed")
    public abstract boolean isDeparted();

    @SerializedName("pickup")
    public abstract boolean isPickup();

    @SerializedName("dropoff")
    public abstract boolean isDropoff();

    @SerializedName("eta")
    public abstract String getEta();

    @SerializedName("arrival_window")
    public abstract ArrivalWindow getArrivalWindow();

    @SerializedName("status")
    public abstract String getStatus();

    @SerializedName("departed_at")
    public abstract String getDepartedAt();

    @SerializedName("latitude")
    public abstract double getLatitude();

    @SerializedName("longitude")
    public abstract double getLongitude();

    /**
     * Builds a fresh LatLng on each call; the Maps LatLng constructor clamps latitude to [-90, 90]
     * and wraps longitude into [-180, 180).
     */
    public LatLng getLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }
}
