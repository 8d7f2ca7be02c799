/*
 * Parcels the single app-access flag of user features. The flag is stored as an int and rebuilt by
 * CREATOR through the constructor, which passes it to the parent class.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;

final class AutoValue_User_Features extends $AutoValue_User_Features {

    public static final Creator<AutoValue_User_Features> CREATOR = new Creator<AutoValue_User_Features>() {
        @Override
        public AutoValue_User_Features createFromParcel(Parcel in) {
            // Only the value 1 reads back as true; 0 or any other int gives false.
            return new AutoValue_User_Features(
                in.readInt() == 1);
        }

        @Override
        public AutoValue_User_Features[] newArray(int size) {
            return new AutoValue_User_Features[size];
        }
    };

    public AutoValue_User_Features(
        boolean app_access) {
        super(
            app_access);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appAccess ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
