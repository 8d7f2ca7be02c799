package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class containing the information regarding a time zone.
 */
@Deprecated
public class TimeZone implements Parcelable {

    @SerializedName("name")
    public String name;

    public TimeZone() {
    }

    /**
     * Writes the TimeZone to be handled by Parcelable.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the name; a null name is carried through and read back as null.
        out.writeString(name);
    }

    /**
     * Creates a TimeZone from the Parcel.
     */
    public TimeZone(Parcel in) {
        name = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<TimeZone> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new TimeZone(source);
        }
        @Override
        public Object[] newArray(int size) {
            return new TimeZone[size];
        }
    };
}
