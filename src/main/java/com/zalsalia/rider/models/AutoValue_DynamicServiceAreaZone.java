/*
 * Parcels a service-area zone: an integer id, a name, the southwest and northeast LatLng corners
 * of its bounds, and a trip type string. The corners are nested parcelables written with the
 * caller's flags, and createFromParcel reads the five values in the order they are written.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

final class AutoValue_DynamicServiceAreaZone extends $AutoValue_DynamicServiceAreaZone {

    public static final Parcelable.Creator<AutoValue_DynamicServiceAreaZone> CREATOR = new Parcelable.Creator<AutoValue_DynamicServiceAreaZone>() {
        @Override
        public AutoValue_DynamicServiceAreaZone createFromParcel(Parcel parcel) {

            return new AutoValue_DynamicServiceAreaZone(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable(LatLng.class.getClassLoader()),
                    parcel.readParcelable(LatLng.class.getClassLoader()),
                    parcel.readString()
            );
        }

        @Override
        public AutoValue_DynamicServiceAreaZone[] newArray(int i) {
            return new AutoValue_DynamicServiceAreaZone[i];
        }
    };

    public AutoValue_DynamicServiceAreaZone(
            Integer id,
            String name,
            LatLng southwest,
            LatLng northeast,
            String tripType) {
        super(
                id,
                name,
                southwest,
                northeast,
                tripType
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // writeParcelable records each corner's class before its data, which is why the reader
        // passes LatLng's class loader. southwest must stay ahead of northeast to match the
        // reader.
        dest.writeParcelable(southwest, flags);
        dest.writeParcelable(northeast, flags);
        dest.writeString(tripType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
