/*
 * Parcels a price made of an optional string, a required string, three doubles and a second
 * optional string. writeToParcel emits them in that order and createFromParcel reads the same
 * order into the constructor's six positional arguments.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Price extends $AutoValue_Price {
    public static final Parcelable.Creator<AutoValue_Price> CREATOR = new Parcelable.Creator<AutoValue_Price>() {
        @Override
        public AutoValue_Price createFromParcel(Parcel in) {
            // A trace: with id null and self present, the stream is int 1, currency string, three
            // doubles, int 0, self string. So the first argument becomes null, the doubles land in
            // order and the last read takes the string.
            return new AutoValue_Price(in.readInt() == 0 ? in.readString() : null, in.readString(), in.readDouble(), in.readDouble(), in.readDouble(), in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Price[] newArray(int size) {
            return new AutoValue_Price[size];
        }
    };

    public AutoValue_Price(String id, String basePayment, double minimumPayment, double pricePerMile, double pricePerMinute, String links) {
        super(id, basePayment, minimumPayment, pricePerMile, pricePerMinute, links);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        if (this.id == null) {
            // Only the flag is written for a null id; the read sees 1 and skips the string.
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id);
        }
        // Unlike id and self, currency has no presence flag, so its read takes the string
        // directly.
        dest.writeString(this.currency);
        // The doubles are written as unitPrice, scaledPrice, totalPrice and fill the constructor's
        // three double positions in that order.
        dest.writeDouble(this.unitPrice);
        dest.writeDouble(this.scaledPrice);
        dest.writeDouble(this.totalPrice);
        if (this.self == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.self);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
