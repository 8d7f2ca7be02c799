/*
 * AutoValue-backed Parcelable value holding only a fare type string, serialized under JSON key
 * "fare_type".
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Passenger implements Parcelable {

    @SerializedName("fare_type")
    public abstract String getFareType();

    /**
     * AutoValue's generated constructor rejects a null fareType with NullPointerException.
     */
    public static Passenger create(String fareType){
        return new AutoValue_Passenger(fareType);
    }
}
