/*
 * Exposes a driver's id, first name and last name as abstract accessors mapped to JSON keys by
 * SerializedName.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class Driver implements Parcelable {

  @SerializedName("id") public abstract String getId();

  @SerializedName("first_name") public abstract String getFirstName();

  @SerializedName("last_name") public abstract String getLastName();
}
