/*
 * Writes vehicle values to an Android Parcel and rebuilds them through CREATOR, which reads ten
 * slots and passes them by position to the constructor and on to the parent class. Five of the ten
 * are optional strings guarded by an int marker. The other five are plain strings, which Parcel
 * can carry as null by itself.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

final class AutoValue_Vehicle extends $AutoValue_Vehicle {

    public static final Creator<AutoValue_Vehicle> CREATOR = new Creator<AutoValue_Vehicle>() {
        @Override
        public AutoValue_Vehicle createFromParcel(Parcel in) {
            // Each guarded slot reads an int first: 0 means a string follows, and any other value
            // makes the slot null without reading further. If a marker is read out of step with
            // the writer, every later field shifts.
            return new AutoValue_Vehicle(
                in.readString(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readString(),
                in.readString(),
                in.readInt() == 0 ? in.readString() : null,
                in.readString(),
                in.readString(),
                in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Vehicle[] newArray(int size) {
            return new AutoValue_Vehicle[size];
        }
    };

    public AutoValue_Vehicle(
        String driver_id,
        String make,
        String model,
        String color,
        String plate,
        String year,
        String style,
        String vin,
        String engine_code,
        String nickname) {
        super(
            driver_id,
            make,
            model,
            color,
            plate,
            year,
            style,
            vin,
            engine_code,
            nickname);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // A null field writes just the marker 1; a non-null field writes 0 and then the string,
        // matching the conditional reads in CREATOR.
        if (make == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(make);
        }
        if (model == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(model);
        }
        if (color == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(color);
        }
        // Plain writeString slots need no marker because Parcel records null strings itself.
        dest.writeString(note);
        dest.writeString(bridjNumber);
        if (licenseNumber == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(licenseNumber);
        }
        dest.writeString(wifiSsid);
        dest.writeString(wifiPassword);
        if (wifiSecurity == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(wifiSecurity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
