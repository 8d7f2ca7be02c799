/*
 * Parcels a service window as a long id and two strings. createFromParcel reads them in write
 * order and passes them to the constructor.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ServiceWindow extends $AutoValue_ServiceWindow {
    public static final Parcelable.Creator<AutoValue_ServiceWindow> CREATOR = new Parcelable.Creator<AutoValue_ServiceWindow>() {
        @Override
        public AutoValue_ServiceWindow createFromParcel(Parcel in) {
            return new AutoValue_ServiceWindow(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_ServiceWindow[] newArray(int size) {
            return new AutoValue_ServiceWindow[size];
        }
    };

    public AutoValue_ServiceWindow(long id, String startTimeAllowed, String timeZone) {
        super(id, startTimeAllowed, timeZone);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is a primitive long. The two bound strings that follow have no flags and rely on
        // writeString to carry a null.
        dest.writeLong(this.id);
        dest.writeString(this.lowerBound);
        dest.writeString(this.upperBound);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
