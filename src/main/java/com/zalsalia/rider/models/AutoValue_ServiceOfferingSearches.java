/*
 * Parcels the result of a service offering search. The values are an id, status and link strings,
 * an optional completion time, two counts, an optional message, two TripAddress values sent by
 * Java serialization and a list of ServiceOfferings. createFromParcel mirrors the write order and
 * feeds the constructor positionally, so both sides must change together.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ServiceOfferingSearches extends $AutoValue_ServiceOfferingSearches {
    public static final Parcelable.Creator<AutoValue_ServiceOfferingSearches> CREATOR = new Parcelable.Creator<AutoValue_ServiceOfferingSearches>() {
        @Override
        public AutoValue_ServiceOfferingSearches createFromParcel(Parcel in) {
            // Order of reads: long, two strings, flag and string, two ints, flag and string, two
            // serializables, list. The list is rebuilt with the ServiceOfferings class loader so
            // its parcelled elements can be created.
            return new AutoValue_ServiceOfferingSearches(in.readLong(), in.readString(), in.readString(), in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt(), in.readInt() == 0 ? in.readString() : null, (TripAddress) in.readSerializable(), (TripAddress) in.readSerializable(), in.readArrayList(ServiceOfferings.class.getClassLoader()));
        }

        @Override
        public AutoValue_ServiceOfferingSearches[] newArray(int size) {
            return new AutoValue_ServiceOfferingSearches[size];
        }
    };

    public AutoValue_ServiceOfferingSearches(long id, String status, String self, String completedAt, int numFramPassengers, int numPaxSearch, String requestedAt, TripAddress pickupTA, TripAddress dropoffTA, List<ServiceOfferings> options) {
        super(id, status, self, completedAt, numFramPassengers, numPaxSearch, requestedAt, pickupTA, dropoffTA, options);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        dest.writeLong(this.id);
        // status and self have no flags, so a null here is carried by writeString alone.
        dest.writeString(this.status);
        dest.writeString(this.self);
        if (this.completedAt == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.completedAt);
        }
        // The two counts are primitive ints, which can't be null, so they need no flag.
        dest.writeInt(this.numPax);
        dest.writeInt(this.mobilitySupport);
        if (this.message == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.message);
        }
        // writeSerializable marks a null object itself, so readSerializable returns null for an
        // absent origin or destination without an extra flag.
        dest.writeSerializable(this.origin);
        dest.writeSerializable(this.destination);
        // writeList records the size, or -1 for null, and tags each element by type. readArrayList
        // then restores null or the elements.
        dest.writeList(this.serviceOfferings);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
