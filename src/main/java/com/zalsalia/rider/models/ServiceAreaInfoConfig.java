/*
 * Parcelable container for the list of service areas under JSON key "service_areas", parcelled as
 * a typed list of ServiceAreaInfo.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceAreaInfoConfig implements Parcelable {
    @SerializedName("service_areas")
    public List<ServiceAreaInfo> serviceAreas;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each item's writeToParcel without recording class names, so the
        // read side must use ServiceAreaInfo.CREATOR; a null list comes back null.
        dest.writeTypedList(this.serviceAreas);
    }

    public ServiceAreaInfoConfig(Parcel in) {
        this.serviceAreas = in.createTypedArrayList(ServiceAreaInfo.CREATOR);
    }

    public static final Parcelable.Creator<ServiceAreaInfoConfig> CREATOR = new Parcelable.Creator<ServiceAreaInfoConfig>() {
        @Override
        public ServiceAreaInfoConfig createFromParcel(Parcel source) {
            return new ServiceAreaInfoConfig(source);
        }

        @Override
        public ServiceAreaInfoConfig[] newArray(int size) {
            return new ServiceAreaInfoConfig[size];
        }
    };
}
