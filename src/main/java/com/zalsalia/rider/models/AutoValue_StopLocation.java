/*
 * Parcels a stop location: a long id, an optional string, a list of Double coordinates, another
 * optional string and a required string. createFromParcel reads that sequence in the same order
 * and passes it positionally to the constructor, so both sides must be edited together.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_StopLocation extends $AutoValue_StopLocation {
    public static final Parcelable.Creator<AutoValue_StopLocation> CREATOR = new Parcelable.Creator<AutoValue_StopLocation>() {
        @Override
        public AutoValue_StopLocation createFromParcel(Parcel in) {
            // A trace: with city null and address present, the stream is the long, int 1, the
            // list, int 0, the address string, then the final string. The list is read with the
            // Double class loader.
            return new AutoValue_StopLocation(in.readLong(), in.readInt() == 0 ? in.readString() : null, in.readArrayList(Double.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readString());
        }

        @Override
        public AutoValue_StopLocation[] newArray(int size) {
            return new AutoValue_StopLocation[size];
        }
    };

    public AutoValue_StopLocation(long id, String type, List<Double> latLon, String address, String place_id) {
        super(id, type, latLon, address, place_id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        dest.writeLong(this.id);
        // city and address each carry their own flag, so either one can be null without shifting
        // the reads that follow.
        if (this.city == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.city);
        }
        // The points list needs no flag, because writeList records -1 for a null list and
        // readArrayList returns null for it.
        dest.writeList(this.points);
        if (this.address == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.address);
        }
        // uuid has no flag, so its read takes the string directly.
        dest.writeString(this.uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
