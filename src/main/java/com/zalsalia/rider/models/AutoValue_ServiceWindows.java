/*
 * Parcels a list of service windows: a long id, two strings and a list of ServiceOfferings.
 * createFromParcel reads them in the same order into the constructor.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ServiceWindows extends $AutoValue_ServiceWindows {
    public static final Parcelable.Creator<AutoValue_ServiceWindows> CREATOR = new Parcelable.Creator<AutoValue_ServiceWindows>() {
        @Override
        public AutoValue_ServiceWindows createFromParcel(Parcel in) {
            // readArrayList uses the ServiceOfferings class loader, which lets the parcelled list
            // elements be rebuilt. A list written as null comes back as null.
            return new AutoValue_ServiceWindows(in.readLong(), in.readString(), in.readString(), in.readArrayList(ServiceOfferings.class.getClassLoader()));
        }

        @Override
        public AutoValue_ServiceWindows[] newArray(int size) {
            return new AutoValue_ServiceWindows[size];
        }
    };

    public AutoValue_ServiceWindows(long id, String link, String updatedAt, List<ServiceOfferings> serviceOfferings) {
        super(id, link, updatedAt, serviceOfferings);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.lowerBound);
        dest.writeString(this.upperBound);
        // writeList tags each element with its type and writes the size first, and the read
        // depends on both.
        dest.writeList(this.offerings);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
