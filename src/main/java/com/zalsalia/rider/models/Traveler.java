/*
 * Holds a traveler's id, username, email and names, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the five strings in the same order, and Android rebuilds
 * instances through CREATOR.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class containing the information regarding a {@link Traveler}.
 *
 */
public class Traveler implements Parcelable {

    @SerializedName("id") public String id;
    @SerializedName("username") public String username;
    @SerializedName("email") public String email;
    @SerializedName("first_name") public String firstName;
    @SerializedName("last_name") public String lastName;

    public Traveler() {
    }

    /**
     * Writes the Traveler to be handled by Parcelable.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must match the reads in Traveler(Parcel), so a new field has to go in at the
        // same position in both.
        out.writeString(id);
        out.writeString(username);
        out.writeString(email);
        out.writeString(firstName);
        out.writeString(lastName);
    }

    /**
     * Creates a Traveler from the Parcel.
     */
    public Traveler(Parcel in) {
        id = in.readString();
        username = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<Traveler> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new Traveler(source);
        }
        @Override
        public Object[] newArray(int size) {
            return new Traveler[size];
        }
    };
}
