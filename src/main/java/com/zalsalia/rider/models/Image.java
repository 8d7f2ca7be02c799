/*
 * Exposes thumbnail and standard image URLs as abstract accessors bound to JSON keys.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class Image implements Parcelable {

  @SerializedName("thumb_url") public abstract String getThumbUrl();

  @SerializedName("standard_url") public abstract String getStandardUrl();
}
