/*
 * Parcels a trip alert as four required strings followed by two optional ones. writeToParcel
 * writes them in order and createFromParcel reads the same order back into the constructor's six
 * positions.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TripAlert extends $AutoValue_TripAlert {
    public static final Parcelable.Creator<AutoValue_TripAlert> CREATOR = new Parcelable.Creator<AutoValue_TripAlert>() {
        @Override
        public AutoValue_TripAlert createFromParcel(Parcel in) {
            // The first four reads are plain readString calls; only the last two check a flag
            // before reading a string.
            return new AutoValue_TripAlert(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_TripAlert[] newArray(int size) {
            return new AutoValue_TripAlert[size];
        }
    };

    public AutoValue_TripAlert(String type, String self, String self1, String source, String url, String message) {
        super(type, self, self1, source, url, message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        dest.writeString(this.id);
        // message, category and tripId have no flags, so writeString alone carries any null in
        // them.
        dest.writeString(this.message);
        dest.writeString(this.category);
        dest.writeString(this.tripId);
        // createdAt and updatedAt each get an independent flag, so either can be null while the
        // other is present.
        if (this.createdAt == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.createdAt);
        }
        if (this.updatedAt == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.updatedAt);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
