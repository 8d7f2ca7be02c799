/*
 * Parcels an address point: latitude and longitude as doubles, then name, address and description,
 * each of which is optional. Each of the three strings carries an int flag, 1 for null and 0 for
 * present. createFromParcel reads the two doubles first, then each flag-and-string pair in the
 * same order.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JourneyAddress extends $AutoValue_JourneyAddress {

    public static final Parcelable.Creator<AutoValue_JourneyAddress> CREATOR = new Parcelable.Creator<AutoValue_JourneyAddress>() {
        @Override
        public AutoValue_JourneyAddress createFromParcel(Parcel parcel) {
            return new AutoValue_JourneyAddress(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null);
        }

        @Override
        public AutoValue_JourneyAddress[] newArray(int i) {
            return new AutoValue_JourneyAddress[i];
        }
    };

    public AutoValue_JourneyAddress(
            double latitude,
            double longitude,
            String name,
            String address,
            String description) {
        super(
                latitude,
                longitude,
                name,
                address,
                description
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // For example, name "Home", address null and description "Gate B" are written as 0,
        // "Home", 1, 0, "Gate B". The reader turns the second flag of 1 into null and moves
        // straight on to the third flag.
        if (name == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name);
        }
        if (address == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(address);
        }
        if (description == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
