/*
 * Mutable Parcelable model of one route leg: its steps, distance, travel mode, instruction, start
 * and end Location, and a DurationHash. The public fields are filled from JSON, and the Parcel
 * constructor reads them back in exactly the order that writeToParcel writes them.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Leg implements Parcelable {

    @SerializedName("steps")
    public List<Step> steps;

    @SerializedName("distance")
    public String distance;

    @SerializedName("travel_mode")
    public String travelMode;

    @SerializedName("instruction")
    public String instruction;

    @SerializedName("start_location")
    public Location startLocation;

    @SerializedName("end_location")
    public Location endLocation;

    @SerializedName("duration_hash")
    public DurationHash durationHash;

    public Leg() {/* NOP */}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list omits per-item class names, so the read side must name Step.CREATOR; a null
        // list is recorded as null and comes back null.
        dest.writeTypedList(this.steps);
        dest.writeString(this.distance);
        dest.writeString(this.travelMode);
        dest.writeString(this.instruction);
        // writeParcelable records each object's class name, so a null location or duration
        // round-trips as null.
        dest.writeParcelable(this.startLocation, flags);
        dest.writeParcelable(this.endLocation, flags);
        dest.writeParcelable(this.durationHash, flags);
    }

    public Leg(Parcel in) {
        // Reads must mirror the write order field for field; a new field has to go at the same
        // position on both sides.
        this.steps = in.createTypedArrayList(Step.CREATOR);
        this.distance = in.readString();
        this.travelMode = in.readString();
        this.instruction = in.readString();
        // Passing Location's class loader lets the recorded class name be resolved when the object
        // is recreated.
        this.startLocation = in.readParcelable(Location.class.getClassLoader());
        this.endLocation = in.readParcelable(Location.class.getClassLoader());
        this.durationHash = in.readParcelable(DurationHash.class.getClassLoader());
    }

    public static final Parcelable.Creator<Leg> CREATOR = new Parcelable.Creator<Leg>() {
        @Override
        public Leg createFromParcel(Parcel source) {
            return new Leg(source);
        }

        @Override
        public Leg[] newArray(int size) {
            return new Leg[size];
        }
    };
}
