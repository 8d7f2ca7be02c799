/*
 * Parcelable time window with an id and lower and upper bounds kept as raw strings from JSON.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class ServiceWindow implements Parcelable {

    @SerializedName("id")
    public abstract long getId();

    @SerializedName("lower_bound")
    public abstract String getLowerBound();

    @SerializedName("upper_bound")
    public abstract String getUpperBound();
}
