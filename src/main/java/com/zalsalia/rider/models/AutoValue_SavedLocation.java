/*
 * Parcels a saved location as two strings followed by two doubles. createFromParcel reads them in
 * write order and passes them to the constructor's four positions.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SavedLocation extends $AutoValue_SavedLocation {
    public static final Parcelable.Creator<AutoValue_SavedLocation> CREATOR = new Parcelable.Creator<AutoValue_SavedLocation>() {
        @Override
        public AutoValue_SavedLocation createFromParcel(Parcel in) {
            return new AutoValue_SavedLocation(in.readString(), in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public AutoValue_SavedLocation[] newArray(int size) {
            return new AutoValue_SavedLocation[size];
        }
    };

    public AutoValue_SavedLocation(String type, String locationId, double longitude, double latitude) {
        super(type, locationId, longitude, latitude);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Neither string has a presence flag; writeString and readString carry a null on their
        // own.
        dest.writeString(this.category);
        dest.writeString(this.address);
        // latitude goes first and longitude second, and the read hands the first double to the
        // constructor's third argument and the second to its fourth.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
