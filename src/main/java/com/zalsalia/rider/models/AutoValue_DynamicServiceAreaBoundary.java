/*
 * Parcels a service-area boundary made of an id, a list of LatLng coordinates, a list of zone ids
 * and a list of travel rules. Each list goes out through writeList and comes back through
 * readArrayList, always in the order id, coordinates, zoneIds, travelRules.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

final class AutoValue_DynamicServiceAreaBoundary extends $AutoValue_DynamicServiceAreaBoundary {

    public static final Parcelable.Creator<AutoValue_DynamicServiceAreaBoundary> CREATOR = new Parcelable.Creator<AutoValue_DynamicServiceAreaBoundary>() {
        @Override
        public AutoValue_DynamicServiceAreaBoundary createFromParcel(Parcel parcel) {

            // Each readArrayList call gets the class loader of its element type, so that
            // parcelable elements such as LatLng and TravelRule can be recreated. The lists come
            // back as ArrayList instances, whatever list type was written.
            return new AutoValue_DynamicServiceAreaBoundary(
                    parcel.readString(),
                    parcel.readArrayList(LatLng.class.getClassLoader()),
                    parcel.readArrayList(Integer.class.getClassLoader()),
                    parcel.readArrayList(TravelRule.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_DynamicServiceAreaBoundary[] newArray(int i) {
            return new AutoValue_DynamicServiceAreaBoundary[i];
        }
    };

    public AutoValue_DynamicServiceAreaBoundary(
            String id,
            List<LatLng> coordinates,
            List<Integer> zoneIds,
            List<TravelRule> travelRules
    ) {
        super(
                id,
                coordinates,
                zoneIds,
                travelRules
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeList(coordinates);
        dest.writeList(zoneIds);
        dest.writeList(travelRules);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
