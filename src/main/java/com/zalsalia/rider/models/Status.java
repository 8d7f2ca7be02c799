/*
 * Parcelable flag for service availability; the boxed Boolean can be null.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class Status implements Parcelable {

    @SerializedName("service_available")
    public abstract Boolean getServiceAvailable();
}
