/*
 * Parcels a journey: booking id, expired flag, origin and destination addresses, a list of stages,
 * links, price, payment method, state and an optional message. Nested models go through
 * writeParcelable and writeList and come back with their own class loaders. The enum travels by
 * its constant name, and only message carries a null flag. createFromParcel must keep the exact
 * write order.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Journey extends $AutoValue_Journey {

    public static final Parcelable.Creator<AutoValue_Journey> CREATOR = new Parcelable.Creator<AutoValue_Journey>() {
        @Override
        public AutoValue_Journey createFromParcel(Parcel parcel) {

            return new AutoValue_Journey(
                    parcel.readString(),
                    parcel.readInt() == 1,
                    parcel.readParcelable(JourneyAddress.class.getClassLoader()),
                    parcel.readParcelable(JourneyAddress.class.getClassLoader()),
                    parcel.readArrayList(JourneyStage.class.getClassLoader()),
                    parcel.readParcelable(Links.class.getClassLoader()),
                    parcel.readParcelable(Price.class.getClassLoader()),
                    PaymentMethod.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readInt() == 0 ? parcel.readString() : null
            );
        }

        @Override
        public AutoValue_Journey[] newArray(int i) {
            return new AutoValue_Journey[i];
        }
    };

    public AutoValue_Journey(
            String bookingId,
            boolean expired,
            JourneyAddress origin,
            JourneyAddress destination,
            List<JourneyStage> stages,
            Links links,
            Price price,
            PaymentMethod paymentMethod,
            String state,
            String message) {
        super(
                bookingId,
                expired,
                origin,
                destination,
                stages,
                links,
                price,
                paymentMethod,
                state,
                message
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingId);
        dest.writeInt(expired ? 1 : 0);
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
        dest.writeList(stages);
        dest.writeParcelable(links, flags);
        dest.writeParcelable(price, flags);
        // The payment method is stored by constant name and rebuilt with PaymentMethod.valueOf.
        // Renaming a constant therefore makes valueOf throw IllegalArgumentException for a parcel
        // that holds the old name.
        dest.writeString(paymentMethod.name());
        dest.writeString(state);
        // A flag of 1 marks a null message with nothing after it; a flag of 0 is followed by the
        // text.
        if (message == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
