/*
 * Packs a booking's ten fields into a Parcel and back. A Parcel is read by position, so
 * writeToParcel and createFromParcel must visit the fields in the same order with matching types,
 * and a change to one side needs the same change to the other. Booleans travel as the ints 1 or 0,
 * and discountCode is preceded by a presence flag.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Booking extends $AutoValue_Booking {

    public static final Parcelable.Creator<AutoValue_Booking> CREATOR = new Parcelable.Creator<AutoValue_Booking>() {
        @Override
        public AutoValue_Booking createFromParcel(Parcel parcel) {

            // The argument order mirrors writeToParcel: two booleans, amount, two strings, three
            // counts, passengers, then the flagged discount code. Java evaluates arguments left to
            // right, which is what keeps these reads in sequence.
            return new AutoValue_Booking(
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readArrayList(Passenger.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null
            );
        }

        @Override
        public AutoValue_Booking[] newArray(int i) {
            return new AutoValue_Booking[i];
        }
    };

    public AutoValue_Booking(
            boolean charged,
            boolean refunded,
            double amount,
            String currency,
            String paymentMethod,
            int numPax,
            int fullPricePax,
            int discountedPax,
            List<Passenger> passengers,
            String discountCode) {
        super(
                charged,
                refunded,
                amount,
                currency,
                paymentMethod,
                numPax,
                fullPricePax,
                discountedPax,
                passengers,
                discountCode
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(charged ? 1 : 0);
        dest.writeInt(refunded ? 1 : 0);
        dest.writeDouble(amount);
        dest.writeString(currency);
        dest.writeString(paymentMethod);
        dest.writeInt(numPax);
        dest.writeInt(fullPricePax);
        dest.writeInt(discountedPax);
        dest.writeList(passengers);
        // A flag of 1 means null and no string follows; a flag of 0 is followed by the code. For
        // example, "SPRING" is written as 0 then "SPRING", and the reader sees 0 and reads the
        // string.
        if (discountCode == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(discountCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
