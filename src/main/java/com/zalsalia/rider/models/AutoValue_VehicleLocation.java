/*
 * Parcels a vehicle location fix: two doubles for the coordinates, floats for accuracy and speed,
 * an optional boxed bearing behind an int marker, and a boolean stored as an int. CREATOR reads
 * the same sequence and passes it by position through the constructor to the parent class.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

final class AutoValue_VehicleLocation extends $AutoValue_VehicleLocation {

    public static final Creator<AutoValue_VehicleLocation> CREATOR = new Creator<AutoValue_VehicleLocation>() {
        @Override
        public AutoValue_VehicleLocation createFromParcel(Parcel in) {
            // The heading argument is a boxed Float. When the marker is 0 the float is read;
            // otherwise heading is null, and speed is then read from the very next slot.
            return new AutoValue_VehicleLocation(
                in.readDouble(),
                in.readDouble(),
                in.readFloat(),
                in.readInt() == 0 ? in.readFloat() : null,
                in.readFloat(),
                in.readInt() == 1);
        }

        @Override
        public AutoValue_VehicleLocation[] newArray(int size) {
            return new AutoValue_VehicleLocation[size];
        }
    };

    public AutoValue_VehicleLocation(
        double latitude,
        double longitude,
        float accuracy,
        Float heading,
        float speed,
        boolean fresh) {
        super(
            latitude,
            longitude,
            accuracy,
            heading,
            speed,
            fresh);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(accuracy);
        // bearing is a boxed Float and may be null. Marker 0 comes before the float; 1 means no
        // float follows.
        if (bearing == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(bearing);
        }
        dest.writeFloat(speed);
        // The boolean is stored as 1 or 0, and only 1 reads back as true.
        dest.writeInt(connected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
