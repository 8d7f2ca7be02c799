/*
 * Makes an offering price Parcelable by writing its strings to a Parcel and reading them back
 * through CREATOR in the same order.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

/**
 * The parcel holds the five strings in constructor order.
 */
final class AutoValue_OfferingPrice extends $AutoValue_OfferingPrice {
    public static final Creator<AutoValue_OfferingPrice> CREATOR = new Creator<AutoValue_OfferingPrice>() {
        @Override
        public AutoValue_OfferingPrice createFromParcel(Parcel in) {
            AutoValue_OfferingPrice price = new AutoValue_OfferingPrice(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            // The message is not a constructor argument, so it is set after construction; it is
            // the sixth string, matching its place in writeToParcel.
            price.message = in.readString();
            return price;
        }

        @Override
        public AutoValue_OfferingPrice[] newArray(int size) {
            return new AutoValue_OfferingPrice[size];
        }
    };

    AutoValue_OfferingPrice(String unitPrice, String scaledPrice, String totalPrice, String currency, String requestUrl) {
        super(unitPrice, scaledPrice, totalPrice, currency, requestUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match createFromParcel exactly, since a Parcel has no field names;
        // swapping two writes would swap the values read back.
        dest.writeString(unitPrice);
        dest.writeString(scaledPrice);
        dest.writeString(totalPrice);
        dest.writeString(currency);
        dest.writeString(requestUrl);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
