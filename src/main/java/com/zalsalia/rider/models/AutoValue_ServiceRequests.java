/*
 * Parcels a service request: an id, a link string, two optional strings, four TripAddress values
 * sent by Java serialization, and nested ServiceWindow and Booking parcelables. createFromParcel
 * reads the same sequence and calls the constructor with the values in order, so any change to one
 * side must be copied to the other.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ServiceRequests extends $AutoValue_ServiceRequests {
    public static final Parcelable.Creator<AutoValue_ServiceRequests> CREATOR = new Parcelable.Creator<AutoValue_ServiceRequests>() {
        @Override
        public AutoValue_ServiceRequests createFromParcel(Parcel in) {
            // A trace: with errorMessage null and status present, the stream after the id and link
            // is int 1, then int 0 and the status string. Then come four serialized addresses and
            // two parcelables, each read with its own class loader.
            return new AutoValue_ServiceRequests(in.readLong(), in.readString(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, (TripAddress) in.readSerializable(), (TripAddress) in.readSerializable(), (TripAddress) in.readSerializable(), (TripAddress) in.readSerializable(), (ServiceWindow) in.readParcelable(ServiceWindow.class.getClassLoader()), (Booking) in.readParcelable(Booking.class.getClassLoader()));
        }

        @Override
        public AutoValue_ServiceRequests[] newArray(int size) {
            return new AutoValue_ServiceRequests[size];
        }
    };

    public AutoValue_ServiceRequests(long id, String link, String updatedAt, String state, TripAddress originLatLon, TripAddress destinationLatLon, TripAddress pickupLatLon, TripAddress dropoffLatLon, ServiceWindow serviceWindow, Booking booking) {
        super(id, link, updatedAt, state, originLatLon, destinationLatLon, pickupLatLon, dropoffLatLon, serviceWindow, booking);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        dest.writeLong(this.id);
        dest.writeString(this.self);
        // errorMessage and status each get their own flag, so either may be null on its own.
        if (this.errorMessage == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.errorMessage);
        }
        if (this.status == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.status);
        }
        // The four addresses are written in the order origin, destination, pickup, dropoff. The
        // constructor receives them in that order, as its fifth to eighth arguments.
        dest.writeSerializable(this.origin);
        dest.writeSerializable(this.destination);
        dest.writeSerializable(this.pickup);
        dest.writeSerializable(this.dropoff);
        // writeParcelable stores the class name before the object, or a null marker, so
        // readParcelable can rebuild ServiceWindow and Booking or return null.
        dest.writeParcelable(this.serviceWindow, flags);
        dest.writeParcelable(this.booking, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
