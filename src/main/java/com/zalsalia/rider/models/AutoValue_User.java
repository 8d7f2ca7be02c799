/*
 * Moves user values across an Android Parcel. CREATOR reads seven plain strings, two optional
 * strings that each carry a marker, a Features parcelable and a CreditCard parcelable, then one
 * more optional string. It passes all twelve by position to the constructor, which forwards them
 * to the parent class, and writeToParcel emits the stored fields. A Parcel carries no field names,
 * so writing and reading must follow the same sequence.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

import com.zalsalia.rider.models.creditCard.CreditCard;

final class AutoValue_User extends $AutoValue_User {

    public static final Creator<AutoValue_User> CREATOR = new Creator<AutoValue_User>() {
        @Override
        public AutoValue_User createFromParcel(Parcel in) {
            // Each optional string is preceded by an int marker. A marker of 0 means a string
            // follows; any other value gives null and nothing more is read for that slot.
            return new AutoValue_User(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                (Features) in.readParcelable(User.Features.class.getClassLoader()),
                (CreditCard) in.readParcelable(CreditCard.class.getClassLoader()),
                in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_User[] newArray(int size) {
            return new AutoValue_User[size];
        }
    };

    public AutoValue_User(
        String access_token,
        String email,
        String first_name,
        String full_name,
        String id,
        String last_name,
        String username,
        String authenticated_at,
        String stripe_card_sha,
        Features features,
        CreditCard primary_payment_instrument,
        String stripe_publishable_key) {
        super(
            access_token,
            email,
            first_name,
            full_name,
            id,
            last_name,
            username,
            authenticated_at,
            stripe_card_sha,
            features,
            primary_payment_instrument,
            stripe_publishable_key);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authToken);
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(referralCode);
        // A null value writes only the marker 1, so the reader skips the string slot. A non-null
        // value writes 0 and then the string.
        if (stripeCardSha == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(stripeCardSha);
        }
        if (stripePublishableKey == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(stripePublishableKey);
        }
        // Nested Parcelables are written with the caller's flags. The reader resolves them with
        // the class loaders of User.Features and CreditCard.
        dest.writeParcelable(features, flags);
        dest.writeParcelable(card, flags);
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
