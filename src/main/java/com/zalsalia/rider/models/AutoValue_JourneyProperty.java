/*
 * Parcels a property as display text and a long value, text first, and rebuilds it through CREATOR
 * in the same order.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JourneyProperty extends $AutoValue_JourneyProperty {

    public static final Parcelable.Creator<AutoValue_JourneyProperty> CREATOR = new Parcelable.Creator<AutoValue_JourneyProperty>() {
        @Override
        public AutoValue_JourneyProperty createFromParcel(Parcel parcel) {
            return new AutoValue_JourneyProperty(
                    parcel.readString(),
                    parcel.readLong()
            );
        }

        @Override
        public AutoValue_JourneyProperty[] newArray(int i) {
            return new AutoValue_JourneyProperty[i];
        }
    };

    public AutoValue_JourneyProperty(
            String text,
            long value) {
        super(
                text,
                value
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong must pair with readLong in the creator. Reading the value as an int would take
        // only part of it and misalign anything read after this object.
        dest.writeString(text);
        dest.writeLong(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
