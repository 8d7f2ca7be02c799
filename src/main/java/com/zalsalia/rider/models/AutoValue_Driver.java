/*
 * Parcels a driver's id and optional first and last names. The id is written as a plain string.
 * Each name is preceded by an int flag, 1 for null and 0 for present, and createFromParcel checks
 * that flag before reading the string.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Driver extends $AutoValue_Driver {

    public static final Parcelable.Creator<AutoValue_Driver> CREATOR = new Parcelable.Creator<AutoValue_Driver>() {
        @Override
        public AutoValue_Driver createFromParcel(Parcel parcel) {

            return new AutoValue_Driver(
                    parcel.readString(),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null
            );
        }

        @Override
        public AutoValue_Driver[] newArray(int i) {
            return new AutoValue_Driver[i];
        }
    };

    public AutoValue_Driver(
            String id,
            String firstName,
            String lastName) {
        super(
                id,
                firstName,
                lastName
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // For example, firstName null and lastName "Lee" is written as 1, 0, "Lee". The reader
        // takes the 1 as null without consuming a string, so the next flag lines up.
        if (firstName == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(firstName);
        }
        if (lastName == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(lastName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
