/*
 * Holds the five sign-up form strings and writes them to a Parcel and back, so the form state can
 * be saved and rebuilt. Fields start as empty strings. The email, password and confirmation
 * getters return trimmed values, while the two name fields are read as entered.
 */
package com.zalsalia.rider.signup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * View model for the sign up screen. Holds the user properties required to sign up. Parcelable.
 */
public class SignUpViewModel implements Parcelable {

    public String firstName;
    public String lastName;
    public String email;
    public String password;
    public String passwordConfirmation;

    /**
     * The empty defaults let the trimming getters run on a fresh instance, where a null field
     * would throw from trim().
     */
    public SignUpViewModel() {
        this.firstName = "";
        this.lastName = "";
        this.email = "";
        this.password = "";
        this.passwordConfirmation = "";
    }

    public String getPasswordConfirmation() {
        return this.passwordConfirmation.trim();
    }

    public String getEmail() {
        return this.email.trim();
    }

    public String getPassword() {
        return this.password.trim();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.passwordConfirmation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are read by position in the same order writeToParcel wrote them, so reordering
     * either side would swap field values.
     */
    public SignUpViewModel(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.passwordConfirmation = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances; newArray returns a typed array of nulls.
     */
    public static final Creator<SignUpViewModel> CREATOR = new Creator<SignUpViewModel>() {
        @Override
        public SignUpViewModel createFromParcel(Parcel in) {
            return new SignUpViewModel(in);
        }

        @Override
        public SignUpViewModel[] newArray(int size) {
            return new SignUpViewModel[size];
        }
    };
}
