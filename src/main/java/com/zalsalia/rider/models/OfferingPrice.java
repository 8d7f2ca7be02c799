package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Price fields of an offering, all kept as strings, unlike Price, which holds doubles.
 */
public abstract class OfferingPrice implements Parcelable {

    @SerializedName("currency")
    public abstract String getCurrency();

    @SerializedName("scaled_price")
    public abstract String getScaledPrice();

    @SerializedName("total_price")
    public abstract String getTotalPrice();

    @SerializedName("unit_price")
    public abstract String getUnitPrice();

    @SerializedName("create_service_request")
    public abstract String getCreateServiceRequest();

    /** The server's message about the price, such as a promo code applied; null when none. */
    @SerializedName("message")
    public abstract String getMessage();
}
