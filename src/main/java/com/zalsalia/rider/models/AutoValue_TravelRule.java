/*
 * Parcels a travel rule as a nullable Integer and a list of strings. The Integer is written as a
 * flag int and then its value. createFromParcel reads in the same order and passes both results to
 * the constructor.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TravelRule extends $AutoValue_TravelRule {
    public static final Parcelable.Creator<AutoValue_TravelRule> CREATOR = new Parcelable.Creator<AutoValue_TravelRule>() {
        @Override
        public AutoValue_TravelRule createFromParcel(Parcel in) {
            // A trace: zoneId 7 is written as [0, 7] and read back as Integer 7; a null zoneId is
            // [1], and the value read is skipped.
            return new AutoValue_TravelRule(in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readArrayList(String.class.getClassLoader()));
        }

        @Override
        public AutoValue_TravelRule[] newArray(int size) {
            return new AutoValue_TravelRule[size];
        }
    };

    public AutoValue_TravelRule(Integer fromLocationId, List<String> toLocationIds) {
        super(fromLocationId, toLocationIds);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value is written as flag 1; otherwise flag 0 followed by the value.
        if (this.zoneId == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // intValue() unboxes only after the null check above, so a null Integer never reaches
            // this line.
            dest.writeInt(this.zoneId.intValue());
        }
        // The strings are read back with the String class loader, and a null list comes back as
        // null.
        dest.writeList(this.connectedLocationIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
