/*
 * Parcels a pass that holds a single id string; writeToParcel writes it and CREATOR reads it back
 * into a new instance.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JourneyPass extends $AutoValue_JourneyPass {

    public static final Parcelable.Creator<AutoValue_JourneyPass> CREATOR = new Parcelable.Creator<AutoValue_JourneyPass>() {
        @Override
        public AutoValue_JourneyPass createFromParcel(Parcel parcel) {
            return new AutoValue_JourneyPass(
                    parcel.readString()
            );
        }

        // newArray only allocates an empty typed array of the requested size, for use when a typed
        // array of passes is read.
        @Override
        public AutoValue_JourneyPass[] newArray(int i) {
            return new AutoValue_JourneyPass[i];
        }
    };

    public AutoValue_JourneyPass(String id) {
        super(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
