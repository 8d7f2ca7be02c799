/*
 * Parcelable price record with id, self link, currency and three prices as doubles; OfferingPrice
 * carries the same price keys as strings.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class Price implements Parcelable {

    @SerializedName("id")
    public abstract String getId();

    @SerializedName("self")
    public abstract String getSelf();

    @SerializedName("currency")
    public abstract String getCurrency();

    @SerializedName("scaled_price")
    public abstract double getScaledPrice();

    @SerializedName("total_price")
    public abstract double getTotalPrice();

    @SerializedName("unit_price")
    public abstract double getUnitPrice();
}
