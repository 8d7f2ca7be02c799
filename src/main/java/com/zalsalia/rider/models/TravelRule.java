/*
 * Maps a zone id, which can be null because it is a boxed Integer, to its connected location ids.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class TravelRule implements Parcelable {


    @SerializedName("zone_id")
    public abstract Integer getZoneId();


    @SerializedName("connected_location_ids")
    public abstract List<String> getConnectedLocationIds();
}
