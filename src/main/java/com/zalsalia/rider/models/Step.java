/*
 * Mutable Parcelable model of a single step in a Leg: distance, duration, travel mode,
 * instructions, and start and end Locations. Leg parcels its steps as a typed list that is rebuilt
 * through Step.CREATOR.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Step implements Parcelable {

    @SerializedName("distance")
    public String distance;

    @SerializedName("duration")
    public String duration;

    @SerializedName("travel_mode")
    public String travelMode;

    @SerializedName("instructions")
    public String instructions;

    @SerializedName("start_location")
    public Location startLocation;

    @SerializedName("end_location")
    public Location endLocation;

    public Step() {/* NOP */}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings come first, then two Locations; the Parcel constructor reads them in
        // exactly this order.
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.travelMode);
        dest.writeString(this.instructions);
        // writeParcelable stores Location's class name, so null endpoints round-trip as null.
        dest.writeParcelable(this.startLocation, flags);
        dest.writeParcelable(this.endLocation, flags);
    }

    public Step(Parcel in) {
        this.distance = in.readString();
        this.duration = in.readString();
        this.travelMode = in.readString();
        this.instructions = in.readString();
        // Location's class loader lets the stored class name be resolved.
        this.startLocation = in.readParcelable(Location.class.getClassLoader());
        this.endLocation = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
