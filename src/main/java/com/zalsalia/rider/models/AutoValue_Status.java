/*
 * Parcels a single nullable Boolean as one or two ints, so the value keeps three states: null,
 * true and false. createFromParcel decodes the same layout and passes the result to the
 * constructor.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Status extends $AutoValue_Status {
    public static final Parcelable.Creator<AutoValue_Status> CREATOR = new Parcelable.Creator<AutoValue_Status>() {
        @Override
        public AutoValue_Status createFromParcel(Parcel in) {
            // Worked cases: null is written as [1] and read as null; true as [0, 1] and read as
            // TRUE; false as [0, 0] and read as FALSE. The inner read happens only when the first
            // int is 0.
            return new AutoValue_Status(in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_Status[] newArray(int size) {
            return new AutoValue_Status[size];
        }
    };

    public AutoValue_Status(Boolean location) {
        super(location);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value is written as flag 1; otherwise flag 0 followed by the value.
        if (this.serviceAvailable == null) {
            dest.writeInt(1);
            // Returning here writes exactly one int for null, which is all the read takes when it
            // sees 1.
            return;
        }
        dest.writeInt(0);
        dest.writeInt(this.serviceAvailable.booleanValue() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
