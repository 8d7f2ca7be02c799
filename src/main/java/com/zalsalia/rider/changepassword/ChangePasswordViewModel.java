/*
 * Holds the change-password form's text and the flags read after saving, and can be written to and
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor must use the same order: three
 * strings, then keepSignedIn as an int.
 */
package com.zalsalia.rider.changepassword;

import android.os.Parcel;
import android.os.Parcelable;

class ChangePasswordViewModel implements Parcelable
{
    public String currentPassword = "";
    public String newPassword = "";
    public String confirmPassword = "";
    /**
     * Checked by SaveResultListener after a successful save to decide whether to store the
     * returned user.
     */
    public Boolean keepSignedIn = false;
    /**
     * Read by ExitAfterSaveRunnable to choose between restarting at the splash screen and simply
     * finishing the activity.
     */
    public Boolean logoutRequired = false;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(currentPassword);
        dest.writeString(newPassword);
        dest.writeString(confirmPassword);
        // Written as 1 for true and 0 for false; the reader counts only 1 as true.
        dest.writeInt(keepSignedIn ? 1 : 0);
    }

    public static final Parcelable.Creator<ChangePasswordViewModel> CREATOR = new Parcelable.Creator<ChangePasswordViewModel>() {
        public ChangePasswordViewModel createFromParcel(Parcel in) {
            return new ChangePasswordViewModel(in);
        }

        public ChangePasswordViewModel[] newArray(int size) {
            return new ChangePasswordViewModel[size];
        }
    };

    /**
     * Reads the values in the order writeToParcel wrote them; changing one side alone would shift
     * every later value.
     */
    private ChangePasswordViewModel(Parcel parcel)
    {
        currentPassword = parcel.readString();
        newPassword = parcel.readString();
        confirmPassword = parcel.readString();
        keepSignedIn = parcel.readInt() == 1;
    }

    public ChangePasswordViewModel()
    {
        //Do nothing
    }
}
