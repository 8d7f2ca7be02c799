/*
 * Parcelable holder for the email and password entered on the login screen; both start as empty
 * strings.
 */
package com.zalsalia.rider.login;

import android.os.Parcel;
import android.os.Parcelable;

class LoginViewModel implements Parcelable {
    public String email;
    public String password;

    public LoginViewModel() {
        this.email = "";
        this.password = "";
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written and read in the same order, email then password. Changing one side
        // without the other swaps or corrupts the values.
        dest.writeString(email);
        dest.writeString(password);
    }

    public static final Parcelable.Creator<LoginViewModel> CREATOR = new Parcelable.Creator<LoginViewModel>() {
        public LoginViewModel createFromParcel(Parcel in) {
            return new LoginViewModel(in);
        }

        public LoginViewModel[] newArray(int size) {
            return new LoginViewModel[size];
        }
    };

    public LoginViewModel(Parcel parcel) {
        // Values read back can be null if null was written, unlike the empty-string defaults of
        // the no-argument constructor.
        email = parcel.readString();
        password = parcel.readString();
    }

}
