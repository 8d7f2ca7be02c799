/*
 * Parcelable stop place with a numeric id, uuid, street address, city and a point as a list of
 * doubles, each read from the JSON key of the same name.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class StopLocation implements Parcelable {

    @SerializedName("id")
    public abstract long getId();

    @SerializedName("uuid")
    public abstract String getUuid();

    @SerializedName("street_address")
    public abstract String getStreetAddress();

    @SerializedName("city")
    public abstract String getCity();

    @SerializedName("point")
    public abstract List<Double> getPoint();
}
