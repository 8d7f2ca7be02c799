/*
 * Carries update settings read from JSON by Gson: the minimum supported and latest versions, the
 * message lines, a title and a flag for hiding the action button. It passes these between
 * components as a Parcelable, writing and reading the fields in one fixed order.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateConfig implements Parcelable {

    @SerializedName("min_supported_version") public long minSupportedVersion;
    @SerializedName("latest_version") public long latestVersion;
    @SerializedName("update_message") public List<String> updateMessage;
    @SerializedName("title") public String title;
    @SerializedName("should_hide_action_button") public boolean shouldHideActionButton;

    /**
     * Writes the UpdateConfig to be handled by Parcelable.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(minSupportedVersion);
        out.writeLong(latestVersion);
        // A null list is written as a marker that createStringArrayList turns back into null.
        out.writeStringList(updateMessage);
        out.writeString(title);
        // Parcel.writeBoolean and readBoolean exist only from Android API level 29.
        out.writeBoolean(shouldHideActionButton);
    }

    /**
     * Creates a UpdateConfig from the Parcel.
     */
    public UpdateConfig(Parcel in) {
        minSupportedVersion = in.readLong();
        latestVersion = in.readLong();
        updateMessage = in.createStringArrayList();
        title = in.readString();
        shouldHideActionButton = in.readBoolean();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<UpdateConfig> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new UpdateConfig(source);
        }
        @Override
        public Object[] newArray(int size) {
            return new UpdateConfig[size];
        }
    };
}
