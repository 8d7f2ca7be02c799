/*
 * Mutable Parcelable holder of a coordinate pair and a neighborhood name, filled from the matching
 * JSON keys or rebuilt from a Parcel.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LatLngNeighborhood implements Parcelable {

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("neighborhood")
    public String neighborhood;

    /**
     * Leaves both coordinates at 0.0 and the name null until the fields are assigned.
     */
    public LatLngNeighborhood() {/* NOP */}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (latitude, longitude, name) must match the reads in the Parcel
        // constructor; swapping either side silently exchanges the coordinates.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(neighborhood);
    }

    public LatLngNeighborhood(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        neighborhood = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<LatLngNeighborhood> CREATOR
            = new Parcelable.Creator<LatLngNeighborhood>() {
        public LatLngNeighborhood createFromParcel(Parcel in) {
            return new LatLngNeighborhood(in);
        }

        public LatLngNeighborhood[] newArray(int size) {
            return new LatLngNeighborhood[size];
        }
    };
}
