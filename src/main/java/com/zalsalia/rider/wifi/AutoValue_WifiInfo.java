/*
 * Adds Parcel support to the WiFi value: writeToParcel writes the name and then the password, and
 * CREATOR reads two strings back in that same order, so both places must stay in step.
 */
package com.zalsalia.rider.wifi;

import android.os.Parcel;

final class AutoValue_WifiInfo extends $AutoValue_WifiInfo {

    public AutoValue_WifiInfo(
                       String name,
                       String password) {
        super(name, password);
    }

    public static final Creator<AutoValue_WifiInfo> CREATOR
            = new Creator<AutoValue_WifiInfo>() {
        @Override
        public AutoValue_WifiInfo createFromParcel(Parcel in) {
            // If the parcel yields a null string, the superclass constructor throws
            // NullPointerException.
            return new AutoValue_WifiInfo(
                    in.readString()
                    , in.readString()
            );
        }

        @Override
        public AutoValue_WifiInfo[] newArray(int size) {
            return new AutoValue_WifiInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeString(password());
    }

}
