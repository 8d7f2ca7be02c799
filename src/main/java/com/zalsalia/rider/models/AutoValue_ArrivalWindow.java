/*
 * Makes the two-string arrival window parcelable. writeToParcel writes lowerBound and then
 * upperBound, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

final class AutoValue_ArrivalWindow extends $AutoValue_ArrivalWindow {

    public static final Creator<AutoValue_ArrivalWindow> CREATOR = new Creator<AutoValue_ArrivalWindow>() {
        @Override
        public AutoValue_ArrivalWindow createFromParcel(Parcel parcel) {
            return new AutoValue_ArrivalWindow(
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public AutoValue_ArrivalWindow[] newArray(int size) {
            return new AutoValue_ArrivalWindow[size];
        }
    };

    public AutoValue_ArrivalWindow(
            String lowerBound,
            String upperBound) {
        super(lowerBound, upperBound);
    }

    /**
     * No presence flag is written here, so null bounds rely on Parcel's own string encoding.
     * Swapping these two writes would swap the bounds when the parcel is read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lowerBound);
        dest.writeString(upperBound);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
