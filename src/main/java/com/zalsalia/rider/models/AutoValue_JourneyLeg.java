/*
 * Parcels one travel leg: the origin and destination addresses as nested parcelables, followed by
 * the list of instruction strings. CREATOR reads them in the same order, using JourneyAddress's
 * class loader for both ends.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

import java.util.List;

final class AutoValue_JourneyLeg extends $AutoValue_JourneyLeg {

    public static final Creator<AutoValue_JourneyLeg> CREATOR = new Creator<AutoValue_JourneyLeg>() {
        @Override
        public AutoValue_JourneyLeg createFromParcel(Parcel parcel) {
            return new AutoValue_JourneyLeg(
                    parcel.readParcelable(JourneyAddress.class.getClassLoader()),
                    parcel.readParcelable(JourneyAddress.class.getClassLoader()),
                    parcel.readArrayList(String.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_JourneyLeg[] newArray(int i) {
            return new AutoValue_JourneyLeg[i];
        }
    };

    public AutoValue_JourneyLeg(
            JourneyAddress origin,
            JourneyAddress destination,
            List<String> instructions) {
        super(
                origin,
                destination,
                instructions
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
        // writeList tags each instruction with its type, and readArrayList in the creator rebuilds
        // them into a new ArrayList in the same order.
        dest.writeList(instructions);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
