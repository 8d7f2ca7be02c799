/*
 * Parcelable time window with an id and string bounds, which also carries the list of service
 * offerings under JSON key "offerings".
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ServiceWindows implements Parcelable {

    @SerializedName("id")
    public abstract long getId();

    @SerializedName("lower_bound")
    public abstract String getLowerBound();

    @SerializedName("upper_bound")
    public abstract String getUpperBound();

    @SerializedName("offerings")
    public abstract List<ServiceOfferings> getOfferings();
}
