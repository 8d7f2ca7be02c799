/*
 * Holds the list of service-area boundaries returned by the API, with value equality and
 * parceling. equals and hashCode both depend only on the boundaries list, so equal objects get
 * equal hashes. The parcel form writes a one-byte null flag before the list, so a null list comes
 * back as null.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DynamicServiceAreaResponse implements Parcelable {

  @SerializedName("boundaries") public List<DynamicServiceAreaBoundary> boundaries;

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (o instanceof DynamicServiceAreaResponse) {
      DynamicServiceAreaResponse that = (DynamicServiceAreaResponse) o;
      // If both lists are null the objects are equal. If only this list is null the result is
      // false, and if only the other is null, List.equals(null) returns false.
      return ((this.boundaries == null && that.boundaries == null) || (this.boundaries != null)
          && this.boundaries.equals(that.boundaries) );
    }

    return false;
  }

  @Override public int hashCode() {
    return boundaries == null ? 0 : boundaries.hashCode();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Byte 0 marks a null list; byte 1 is followed by the list entries.
    if (boundaries == null) {
      dest.writeByte((byte) 0x00);
    } else {
      dest.writeByte((byte) 0x01);
      dest.writeList(boundaries);
    }
  }

  public DynamicServiceAreaResponse() {
  }

  public DynamicServiceAreaResponse(Parcel in) {
    byte boundariesIsNull = in.readByte();
    // Any byte other than 1 is treated as null. The list is read with the boundary class loader.
    if (boundariesIsNull == 0x01) {
      boundaries = new ArrayList<>();
      in.readList(boundaries, DynamicServiceAreaBoundary.class.getClassLoader());
    } else {
      boundaries = null;
    }
  }

  public static final Creator<DynamicServiceAreaResponse> CREATOR =
      new Creator<DynamicServiceAreaResponse>() {
        @Override public DynamicServiceAreaResponse createFromParcel(Parcel source) {
          return new DynamicServiceAreaResponse(source);
        }

        @Override public DynamicServiceAreaResponse[] newArray(int size) {
          return new DynamicServiceAreaResponse[size];
        }
      };
}
