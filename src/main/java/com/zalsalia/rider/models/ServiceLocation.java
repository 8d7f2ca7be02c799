/*
 * Parcelable named place with a note and a point given as a list of doubles from JSON key "point".
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ServiceLocation implements Parcelable {

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("point")
    public abstract List<Double> getPoint();

    @SerializedName("note")
    public abstract String getNote();
}
