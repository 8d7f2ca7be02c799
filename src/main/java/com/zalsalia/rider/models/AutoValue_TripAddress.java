/*
 * Parcels a trip address: four optional strings around a list of Double coordinates. Each string
 * has its own presence flag. createFromParcel reads in write order, name, note, points, then the
 * two bounds, into the constructor's five positions.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TripAddress extends $AutoValue_TripAddress {
    public static final Parcelable.Creator<AutoValue_TripAddress> CREATOR = new Parcelable.Creator<AutoValue_TripAddress>() {
        @Override
        public AutoValue_TripAddress createFromParcel(Parcel in) {
            // Each of the four guarded reads takes its flag int before the string. For example,
            // name present, note null, list, both bounds null gives int 0, string, int 1, list,
            // int 1, int 1.
            return new AutoValue_TripAddress(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readArrayList(Double.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_TripAddress[] newArray(int size) {
            return new AutoValue_TripAddress[size];
        }
    };

    public AutoValue_TripAddress(String locationName, String address, List<Double> latLon, String place_id, String city) {
        super(locationName, address, latLon, place_id, city);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        if (this.name == null) {
            // A null name writes just the flag, and the read then passes null as the constructor's
            // first argument.
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.name);
        }
        if (this.note == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.note);
        }
        // The coordinate list sits between the flagged strings without a flag of its own, because
        // writeList encodes null as size -1.
        dest.writeList(this.point);
        if (this.lowerBound == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.lowerBound);
        }
        // upperBound is the last value in the stream, so nothing follows its flag when it is null.
        if (this.upperBound == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.upperBound);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
