/*
 * Parcels a pair of int second counts, minimum then maximum, and rebuilds them in the same order
 * through CREATOR.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

final class AutoValue_DurationBounds extends $AutoValue_DurationBounds {

    public static final Creator<AutoValue_DurationBounds> CREATOR = new Creator<AutoValue_DurationBounds>() {
        @Override
        public AutoValue_DurationBounds createFromParcel(Parcel parcel) {
            return new AutoValue_DurationBounds(
                    parcel.readInt(),
                    parcel.readInt()
            );
        }

        @Override
        public AutoValue_DurationBounds[] newArray(int size) {
            return new AutoValue_DurationBounds[size];
        }
    };

    public AutoValue_DurationBounds(
            int minimumSeconds,
            int maximumSeconds) {
        super(minimumSeconds, maximumSeconds);
    }

    /**
     * Writing minimum first must match the two readInt calls in createFromParcel; if the order
     * differs, the bounds come back swapped without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minimumSeconds);
        dest.writeInt(maximumSeconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
