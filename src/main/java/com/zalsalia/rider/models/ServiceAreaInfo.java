/*
 * Mutable Parcelable description of a service area: an integer id, name, URL and a point stored as
 * a raw double array. Both writeToParcel and the Parcel constructor use the order id, name, url,
 * point.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceAreaInfo implements Parcelable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("point")
    public double[] point;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        // A null array is written with length -1 and comes back null from createDoubleArray, so
        // its absence survives the round trip.
        dest.writeDoubleArray(this.point);
    }

    /**
     * This constructor takes a Parcel and is the only one declared, so the class has no
     * no-argument constructor.
     */
    public ServiceAreaInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
        this.point = in.createDoubleArray();
    }

    public static final Parcelable.Creator<ServiceAreaInfo> CREATOR = new Parcelable.Creator<ServiceAreaInfo>() {
        @Override
        public ServiceAreaInfo createFromParcel(Parcel source) {
            return new ServiceAreaInfo(source);
        }

        @Override
        public ServiceAreaInfo[] newArray(int size) {
            return new ServiceAreaInfo[size];
        }
    };
}
