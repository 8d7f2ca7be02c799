/*
 * Parcels a journey stage of twenty-one fields: mode, addresses, legs, distance and duration, trip
 * identity and times, time zone, vehicle, driver, alerts, pass, two status flags, stops and a
 * passenger count. writeToParcel emits them in constructor order, and createFromParcel must read
 * them back in exactly that order, because a Parcel carries no field names. Nested models use
 * writeParcelable or writeList and are read with their class loaders. Booleans become 1 or 0, and
 * the six trip strings and the passenger count each carry a null flag.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JourneyStage extends $AutoValue_JourneyStage {

    public static final Parcelable.Creator<AutoValue_JourneyStage> CREATOR = new Parcelable.Creator<AutoValue_JourneyStage>() {
        @Override
        public AutoValue_JourneyStage createFromParcel(Parcel parcel) {

            // Arguments are evaluated left to right, so this list is the read order, and a new
            // field must go in at the same position here, in the constructor and in writeToParcel.
            // The six flagged strings, tripId through pickupScheduledTime, each read a flag first
            // and read the string only when the flag is 0. The final numberOfPassengers reads a
            // second int only after a 0 flag, so a count of 3 arrives as 0 then 3, while a 1 flag
            // gives null with no further read.
            return new AutoValue_JourneyStage(
                    parcel.readString(),
                    parcel.readParcelable(JourneyAddress.class.getClassLoader()),
                    parcel.readParcelable(JourneyAddress.class.getClassLoader()),
                    parcel.readArrayList(JourneyLeg.class.getClassLoader()),
                    parcel.readParcelable(JourneyProperty.class.getClassLoader()),
                    parcel.readParcelable(JourneyProperty.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readParcelable(JourneyTimeZone.class.getClassLoader()),
                    parcel.readParcelable(Vehicle.class.getClassLoader()),
                    parcel.readParcelable(Driver.class.getClassLoader()),
                    parcel.readArrayList(TripAlert.class.getClassLoader()),
                    parcel.readParcelable(JourneyPass.class.getClassLoader()),
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readArrayList(JourneyStop.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readInt() : null
            );
        }

        @Override
        public AutoValue_JourneyStage[] newArray(int i) {
            return new AutoValue_JourneyStage[i];
        }
    };

    public AutoValue_JourneyStage(
            String mode,
            JourneyAddress origin,
            JourneyAddress destination,
            List<JourneyLeg> travelLegs,
            JourneyProperty distance,
            JourneyProperty duration,
            String tripId,
            String tripStatus,
            String tripName,
            String departureTime,
            String arrivalTime,
            String pickupScheduledTime,
            JourneyTimeZone timeZone,
            Vehicle vehicle,
            Driver driver,
            List<TripAlert> tripAlerts,
            JourneyPass pass,
            boolean dropOffKnown,
            boolean prepareToAlight,
            List<JourneyStop> stops,
            Integer numberOfPassengers) {
        super(
                mode,
                origin,
                destination,
                travelLegs,
                distance,
                duration,
                tripId,
                tripStatus,
                tripName,
                departureTime,
                arrivalTime,
                pickupScheduledTime,
                timeZone,
                vehicle,
                driver,
                tripAlerts,
                pass,
                dropOffKnown,
                prepareToAlight,
                stops,
                numberOfPassengers
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode);
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
        dest.writeList(travelLegs);
        dest.writeParcelable(distance, flags);
        dest.writeParcelable(duration, flags);
        // Null flags use 1 for absent, and 0 for present followed by the value. For example,
        // tripId null and tripStatus "ACTIVE" are written as 1, 0, "ACTIVE".
        if (tripId == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tripId);
        }
        if (tripStatus == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tripStatus);
        }
        if (tripName == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tripName);
        }
        if (departureTime == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(departureTime);
        }
        if (arrivalTime == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(arrivalTime);
        }
        if (pickupScheduledTime == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pickupScheduledTime);
        }
        dest.writeParcelable(timeZone, flags);
        dest.writeParcelable(vehicle, flags);
        dest.writeParcelable(driver, flags);
        dest.writeList(tripAlerts);
        dest.writeParcelable(pass, flags);
        // The two booleans go out as the ints 1 or 0, dropOffKnown before prepareToAlight, to
        // match the two readInt() == 1 checks in the creator.
        dest.writeInt(dropOffKnown ? 1 : 0);
        dest.writeInt(prepareToAlight ? 1 : 0);
        dest.writeList(stops);
        // The Integer count is unboxed into writeInt only on the non-null branch, which is what
        // lets a null count survive the round trip.
        if (numberOfPassengers == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(numberOfPassengers);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
