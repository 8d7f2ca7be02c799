/*
 * Wraps a single int read from JSON under the key value. It travels through a Parcel as one int,
 * written by writeToParcel and read back by the Parcel constructor that CREATOR calls.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DurationHash implements Parcelable {

  @SerializedName("value") public int value;


  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.value);
  }

  public DurationHash(Parcel in) {
    this.value = in.readInt();
  }

  public static final Creator<DurationHash> CREATOR = new Creator<DurationHash>() {
    @Override public DurationHash createFromParcel(Parcel source) {
      return new DurationHash(source);
    }

    @Override public DurationHash[] newArray(int size) {
      return new DurationHash[size];
    }
  };
}
