/*
 * Rebuilds and writes trip-stop values through an Android Parcel. CREATOR reads a long, two
 * strings, a long and a StopLocation, in that order, and passes them to the constructor, which
 * hands them to the parent class.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

final class AutoValue_TripStops extends $AutoValue_TripStops {
    public static final Creator<AutoValue_TripStops> CREATOR = new Creator<AutoValue_TripStops>() {
        @Override
        public AutoValue_TripStops createFromParcel(Parcel in) {
            return new AutoValue_TripStops(in.readLong(), in.readString(), in.readString(), in.readLong(), (StopLocation) in.readParcelable(StopLocation.class.getClassLoader()));
        }

        @Override
        public AutoValue_TripStops[] newArray(int size) {
            return new AutoValue_TripStops[size];
        }
    };

    public AutoValue_TripStops(long id, String name, String description, long sequence, StopLocation location) {
        super(id, name, description, sequence, location);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written by position, not by name, so this order must stay in step with the
        // read order in createFromParcel.
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(status);
        dest.writeLong(tripId);
        dest.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
