package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ServiceOfferings extends $AutoValue_ServiceOfferings {
    public static final Parcelable.Creator<AutoValue_ServiceOfferings> CREATOR = new Parcelable.Creator<AutoValue_ServiceOfferings>() {
        @Override
        public AutoValue_ServiceOfferings createFromParcel(Parcel in) {
            // The order is id, flagged status, pickup address, flagged dropoff address, three time
            // strings, the payment methods list, then the price. A flag of 0 means the value
            // follows.
            return new AutoValue_ServiceOfferings(in.readLong(), in.readInt() == 0 ? in.readString() : null, (TripAddress) in.readSerializable(), in.readInt() == 0 ? (TripAddress) in.readSerializable() : null, in.readString(), in.readString(), in.readString(), in.readArrayList(PaymentMethod.class.getClassLoader()), (OfferingPrice) in.readParcelable(OfferingPrice.class.getClassLoader()));
        }

        @Override
        public AutoValue_ServiceOfferings[] newArray(int size) {
            return new AutoValue_ServiceOfferings[size];
        }
    };

    public AutoValue_ServiceOfferings(long id, String status, TripAddress pickupTA, TripAddress dropoffTA, String timeCommitted, String pickupTimeAllowed, String timeZone, List<PaymentMethod> paymentMethods, OfferingPrice price) {
        super(id, status, pickupTA, dropoffTA, timeCommitted, pickupTimeAllowed, timeZone, paymentMethods, price);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        dest.writeLong(this.id);
        if (this.self == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.self);
        }
        // pickUpLocation has no presence flag while dropOffLocation does, so only the dropoff read is guarded
        // by a flag check.
        dest.writeSerializable(this.pickUpLocation);
        if (this.dropOffLocation == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.dropOffLocation);
        }
        dest.writeString(this.unitPrice);
        dest.writeString(this.currency);
        dest.writeString(this.timeZone);
        dest.writeList(this.paymentMethods);
        // The offeringPrice is written with the caller's flags and read with the OfferingPrice class
        // loader.
        dest.writeParcelable(this.offeringPrice, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
