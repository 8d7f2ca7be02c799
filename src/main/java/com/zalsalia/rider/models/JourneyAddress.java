/*
 * Describes a journey endpoint by name, address, description and coordinates; getLatLng builds a
 * new map LatLng from the latitude and longitude.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

public abstract class JourneyAddress implements Parcelable {

  @SerializedName("name") public abstract String getName();

  @SerializedName("address") public abstract String getAddress();

  @SerializedName("latitude") public abstract double getLatitude();

  @SerializedName("longitude") public abstract double getLongitude();

  @SerializedName("description") public abstract String getDescription();

  public LatLng getLatLng() {
    return new LatLng(getLatitude(), getLongitude());
  }
}
