/*
 * Parcels a link holder whose whole payload is one string. writeToParcel writes it and
 * createFromParcel passes the string it reads to the constructor.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Links extends $AutoValue_Links {
    public static final Parcelable.Creator<AutoValue_Links> CREATOR = new Parcelable.Creator<AutoValue_Links>() {
        @Override
        public AutoValue_Links createFromParcel(Parcel in) {
            return new AutoValue_Links(in.readString());
        }

        @Override
        public AutoValue_Links[] newArray(int size) {
            return new AutoValue_Links[size];
        }
    };

    public AutoValue_Links(String link) {
        super(link);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one string is all that createFromParcel consumes, so nothing else may be written
        // here unless the read side changes too.
        dest.writeString(this.self);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
