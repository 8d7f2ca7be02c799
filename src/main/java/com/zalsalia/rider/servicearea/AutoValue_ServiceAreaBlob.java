/*
 * Concrete ServiceAreaBlob that writes itself to a Parcel and is rebuilt from one. writeToParcel
 * writes id, visibleAreas, holes and bounds in that order. CREATOR reads them back in the same
 * order, so the two sequences must change together.
 */
package com.zalsalia.rider.servicearea;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

final class AutoValue_ServiceAreaBlob extends $AutoValue_ServiceAreaBlob {

  public static final Parcelable.Creator<AutoValue_ServiceAreaBlob> CREATOR
      = new Parcelable.Creator<AutoValue_ServiceAreaBlob>() {
          @SuppressWarnings("unchecked")
          @Override
          public AutoValue_ServiceAreaBlob createFromParcel(Parcel in) {
              // readArrayList returns raw lists that are passed as the typed lists, which is the
              // unchecked use the annotation covers; the nested polygon lists are read with
              // LatLng's class loader.
              return new AutoValue_ServiceAreaBlob(
                  in.readString(),
          in.readArrayList(LatLng.class.getClassLoader()),
          in.readArrayList(ServiceAreaBlobHole.class.getClassLoader()),
          (LatLngBounds) in.readParcelable(LatLngBounds.class.getClassLoader()));
          }
          @Override
          public AutoValue_ServiceAreaBlob[] newArray(int size) {return new AutoValue_ServiceAreaBlob[size];}
      };

  public AutoValue_ServiceAreaBlob(
      String id,
      List<List<LatLng>> visibleAreas,
      List<ServiceAreaBlobHole> holes,
      LatLngBounds visibilityBounds) {
    super(id, visibleAreas, holes, visibilityBounds);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeList((List) visibleAreas);
    dest.writeList((List) holes);
    // writeParcelable accepts null, which matches the nullable bounds.
    dest.writeParcelable(visibilityBounds, flags);
  }
}
