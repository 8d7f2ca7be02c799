/*
 * Mutable Parcelable record of a named place: coordinates, location id, stop id and location
 * index, all kept as the strings that come from JSON.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LocationInfo implements Parcelable {
    @SerializedName("name")
    public String name;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("location_id")
    public String locationId;

    @SerializedName("stop_id")
    public String stopId;

    @SerializedName("location_index")
    public String locationIndex;

    /**
     * Leaves every field null until it is assigned.
     */
    public LocationInfo() {/* NOP */}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings are written in a fixed order. Parcel strings carry no field names, so the
        // Parcel constructor must read them in this same order.
        dest.writeString(this.name);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);

        dest.writeString(this.locationId);
        dest.writeString(this.stopId);
        dest.writeString(this.locationIndex);
    }

    /**
     * Mirrors writeToParcel; reordering either side would put, say, the stop id into locationId
     * without any error.
     */
    public LocationInfo(Parcel in) {
        this.name = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();

        this.locationId = in.readString();
        this.stopId = in.readString();
        this.locationIndex = in.readString();
    }

    public static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
