/*
 * Concrete ServiceAreaBlobHole that parcels its id and then its points. CREATOR reads them in that
 * same order, and rebuilding goes through the constructor, so the null checks apply again.
 */
package com.zalsalia.rider.servicearea;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

final class AutoValue_ServiceAreaBlobHole extends $AutoValue_ServiceAreaBlobHole {

  public static final Parcelable.Creator<AutoValue_ServiceAreaBlobHole> CREATOR
      = new Parcelable.Creator<AutoValue_ServiceAreaBlobHole>() {
          @SuppressWarnings("unchecked")
          @Override
          public AutoValue_ServiceAreaBlobHole createFromParcel(Parcel in) {
              return new AutoValue_ServiceAreaBlobHole(
                  in.readString(),
          in.readArrayList(LatLng.class.getClassLoader()));
          }
          @Override
          public AutoValue_ServiceAreaBlobHole[] newArray(int size) {return new AutoValue_ServiceAreaBlobHole[size];}
      };

  public AutoValue_ServiceAreaBlobHole(
      String id,
      List<LatLng> points) {
    super(id, points);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    // The raw cast lets the typed point list go to writeList.
    dest.writeList((List) points);
  }
}
