/*
 * Parcelable holder for the email typed on the reset screen, starting as an empty string.
 */
package com.zalsalia.rider.forgotpassword;

import android.os.Parcel;
import android.os.Parcelable;

class ForgotPasswordViewModel implements Parcelable {
    public String email = "";

    public ForgotPasswordViewModel() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads back only this one string, so any added field must be written
     * and read in matching order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }

    private ForgotPasswordViewModel(Parcel in) {
        email = in.readString();
    }

    public static final Parcelable.Creator<ForgotPasswordViewModel> CREATOR
            = new Parcelable.Creator<ForgotPasswordViewModel>() {
        public ForgotPasswordViewModel createFromParcel(Parcel in) {
            return new ForgotPasswordViewModel(in);
        }

        public ForgotPasswordViewModel[] newArray(int size) {
            return new ForgotPasswordViewModel[size];
        }
    };

}
