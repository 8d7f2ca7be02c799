/*
 * Describes a service-area zone by id, name, southwest and northeast corners, and a trip-type
 * string. The TripType enum pairs its two constants with the identifiers full and last_mile.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

public abstract class DynamicServiceAreaZone implements Parcelable {

  @SerializedName("id") public abstract Integer getId();

  @SerializedName("name") public abstract String getName();

  @SerializedName("sw") public abstract LatLng getSouthWest();

  @SerializedName("ne") public abstract LatLng getNorthEast();

  @SerializedName("trip_type") public abstract String getTripType();

  public enum TripType {
    FULL("full"), LAST_MILE("last_mile");

    private final String m_identifier;

    TripType(String identifier) {
      m_identifier = identifier;
    }

    /**
     * Returns the lowercase string given to the constant; for example, LAST_MILE gives last_mile.
     */
    public String getIdentifier() {
      return m_identifier;
    }
  }
}
