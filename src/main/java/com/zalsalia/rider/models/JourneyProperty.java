/*
 * Parcelable pair of a text string and a long value, read from JSON keys "text" and "value".
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class JourneyProperty implements Parcelable {
    @SerializedName("text")
    public abstract String getText();

    @SerializedName("value")
    public abstract long getValue();
}
