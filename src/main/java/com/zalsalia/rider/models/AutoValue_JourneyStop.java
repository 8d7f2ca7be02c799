/*
 * Lets a journey stop cross process or activity boundaries as an Android Parcel. writeToParcel
 * writes two doubles, seven strings (five behind presence flags), four booleans as ints and a
 * nested ArrivalWindow in a fixed order. CREATOR.createFromParcel reads them back in that same
 * order and passes them to the constructor by position. The two sequences must stay in lockstep:
 * adding, removing or reordering one value on a single side shifts every later read onto the wrong
 * bytes.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JourneyStop extends $AutoValue_JourneyStop {
    public static final Parcelable.Creator<AutoValue_JourneyStop> CREATOR = new Parcelable.Creator<AutoValue_JourneyStop>() {
        @Override
        public AutoValue_JourneyStop createFromParcel(Parcel in) {
            // Argument order matters, because Java evaluates these reads left to right. Each
            // guarded string reads its flag int first and reads the string only when the flag is
            // 0, so a null string takes one int. The four booleans are rebuilt from ints with ==
            // 1. The ArrivalWindow is read with its own class loader, and one written as null
            // reads back as null.
            return new AutoValue_JourneyStop(in.readDouble(), in.readDouble(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 1, in.readInt() == 1, in.readInt() == 1, in.readInt() == 1, in.readString(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readString(), (ArrivalWindow) in.readParcelable(ArrivalWindow.class.getClassLoader()));
        }

        @Override
        public AutoValue_JourneyStop[] newArray(int size) {
            // Parcel uses this to build typed arrays; the slots start out null.
            return new AutoValue_JourneyStop[size];
        }
    };

    /**
     * Passes every value to the superclass unchanged, in parameter order, and createFromParcel
     * relies on that order.
     */
    public AutoValue_JourneyStop(double longitude, double latitude, String suppliersPassengerId, String passengerId, String locationId, boolean isRequestedStop, boolean isExpectedTrip, boolean isPickup, boolean isDropoff, String address, String eta, String departedAtTime, String name, ArrivalWindow arrivalWindow) {
        super(longitude, latitude, suppliersPassengerId, passengerId, locationId, isRequestedStop, isExpectedTrip, isPickup, isDropoff, address, eta, departedAtTime, name, arrivalWindow);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        if (this.address == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.address);
        }
        if (this.name == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.name);
        }
        if (this.description == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.description);
        }
        // Booleans go out as 1 for true and 0 for false, matching the four == 1 tests in
        // createFromParcel.
        dest.writeInt(this.reached ? 1 : 0);
        dest.writeInt(this.departed ? 1 : 0);
        dest.writeInt(this.pickup ? 1 : 0);
        dest.writeInt(this.dropoff ? 1 : 0);
        // ordinal and status carry no presence flag, so their reads are plain readString calls
        // between the flagged ones.
        dest.writeString(this.ordinal);
        if (this.eta == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.eta);
        }
        if (this.departedAt == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.departedAt);
        }
        dest.writeString(this.status);
        // The caller's flags are passed through, so the nested write sees the same context as the
        // outer one.
        dest.writeParcelable(this.arrivalWindow, flags);
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }
}
