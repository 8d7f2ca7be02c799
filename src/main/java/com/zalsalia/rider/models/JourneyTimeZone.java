/*
 * Parcelable time-zone holder whose only field is the zone name from JSON key "name".
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class JourneyTimeZone implements Parcelable{

    @SerializedName("name")
    public abstract String getName();
}
