/*
 * Parcels a passenger as a single string. writeToParcel emits it and createFromParcel hands it
 * back to the one-argument constructor.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Passenger extends $AutoValue_Passenger {
    public static final Parcelable.Creator<AutoValue_Passenger> CREATOR = new Parcelable.Creator<AutoValue_Passenger>() {
        @Override
        public AutoValue_Passenger createFromParcel(Parcel in) {
            return new AutoValue_Passenger(in.readString());
        }

        @Override
        public AutoValue_Passenger[] newArray(int size) {
            return new AutoValue_Passenger[size];
        }
    };

    public AutoValue_Passenger(String id) {
        super(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single writeString is the whole payload, and it must match the single readString in
        // createFromParcel.
        dest.writeString(this.fareType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
