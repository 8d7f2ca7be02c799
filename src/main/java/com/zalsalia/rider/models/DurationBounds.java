/*
 * Declares minimum and maximum durations in seconds as abstract int accessors bound to JSON keys.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class DurationBounds implements Parcelable {

  @SerializedName("minimum_seconds") public abstract int getMinimumSeconds();

  @SerializedName("maximum_seconds") public abstract int getMaximumSeconds();
}
