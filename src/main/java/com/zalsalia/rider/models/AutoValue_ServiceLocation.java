package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ServiceLocation extends $AutoValue_ServiceLocation {
    public static final Parcelable.Creator<AutoValue_ServiceLocation> CREATOR = new Parcelable.Creator<AutoValue_ServiceLocation>() {
        @Override
        public AutoValue_ServiceLocation createFromParcel(Parcel in) {
            // Reads type, then a flagged label (0 means present), then the coordinate list with
            // Double's class loader.
            return new AutoValue_ServiceLocation(in.readString(), in.readInt() == 0 ? in.readString() : null, in.readArrayList(Double.class.getClassLoader()));
        }

        @Override
        public AutoValue_ServiceLocation[] newArray(int size) {
            return new AutoValue_ServiceLocation[size];
        }
    };

    public AutoValue_ServiceLocation(String type, String disabledLabel, List<Double> coordinates) {
        super(type, disabledLabel, coordinates);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        dest.writeString(this.name);
        if (this.note == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.note);
        }
        // writeList records the size, with -1 for null, and a name tag per element. So
        // readArrayList restores a null list or the Double values without a separate flag.
        dest.writeList(this.points);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
