/*
 * Parcelable pass model whose only field is the identifier read from JSON key "id".
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class JourneyPass implements Parcelable {
    @SerializedName("id")
    public abstract String getId();
}
