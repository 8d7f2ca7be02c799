/*
 * Parcels a time zone as its only value, one string: writeToParcel writes it and createFromParcel
 * reads it back straight into the constructor.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JourneyTimeZone extends $AutoValue_JourneyTimeZone {
    public static final Parcelable.Creator<AutoValue_JourneyTimeZone> CREATOR = new Parcelable.Creator<AutoValue_JourneyTimeZone>() {
        @Override
        public AutoValue_JourneyTimeZone createFromParcel(Parcel in) {
            return new AutoValue_JourneyTimeZone(in.readString());
        }

        @Override
        public AutoValue_JourneyTimeZone[] newArray(int size) {
            return new AutoValue_JourneyTimeZone[size];
        }
    };

    public AutoValue_JourneyTimeZone(String databaseTZ) {
        super(databaseTZ);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With a single value, the write and the read cannot drift out of order. writeString also
        // keeps a null as null, so no flag is needed.
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
