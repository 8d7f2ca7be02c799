/*
 * Maps one place result from JSON: its id, an address label, and a position whose lat and lng
 * getLatLng turns into a map LatLng.
 */
package com.zalsalia.rider.models;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

@Keep
public class HereMapsPlaceItem {
    @SerializedName("id")
    public String placeId;

    @SerializedName("address")
    public Address address;

    @SerializedName("position")
    public Position position;

    @Keep
    static public class Address {
        public String label;
    }

    @Keep
    static public class Position {
        @SerializedName("lat") public double latitude;

        @SerializedName("lng") public double longitude;

        /**
         * Builds a new LatLng on each call from the stored latitude and longitude.
         */
        public LatLng getLatLng() {
            return new LatLng(this.latitude, this.longitude);
        }
    }
}
