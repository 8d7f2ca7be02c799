/*
 * Parcelable service request: its id and self link, origin, destination, pickup and dropoff
 * addresses, state string, error message, the resulting booking and its service window, each read
 * from the matching JSON key.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class ServiceRequests implements Parcelable {

    @SerializedName("id")
    public abstract long getId();

    @SerializedName("self")
    public abstract String getSelf();

    @SerializedName("origin")
    public abstract TripAddress getOrigin();

    @SerializedName("destination")
    public abstract TripAddress getDestination();

    @SerializedName("pickup")
    public abstract TripAddress getPickup();

    @SerializedName("dropoff")
    public abstract TripAddress getDropoff();

    @SerializedName("state")
    public abstract String getState();

    @SerializedName("error_message")
    public abstract String getErrorMessage();

    @SerializedName("booking")
    public abstract Booking getBooking();

    @SerializedName("service_window")
    public abstract ServiceWindow getServiceWindow();
}
