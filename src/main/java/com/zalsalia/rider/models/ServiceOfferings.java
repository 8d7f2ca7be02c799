/*
 * Parcelable service offering with its payment methods, price metadata, pickup and dropoff
 * addresses, unit price, currency and a time-zone name. One helper turns the pickup window's start
 * into a zoned time.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.rider.support.DateRangeUtils;
import app.time.ZonedTime;

import java.util.List;

public abstract class ServiceOfferings implements Parcelable {

    @SerializedName("id")
    public abstract long getId();

    @SerializedName("self")
    public abstract String getSelf();

    @SerializedName("payment_methods")
    public abstract List<PaymentMethod> getPaymentMethods();

    @SerializedName("meta")
    public abstract OfferingPrice getMeta();

    @SerializedName("pickup")
    public abstract TripAddress getPickup();

    @SerializedName("dropoff")
    public abstract TripAddress getDropoff();

    @SerializedName("unit_price")
    public abstract String getUnitPrice();

    @SerializedName("time_zone")
    public abstract String getTimeZone();

    @SerializedName("currency")
    public abstract String getCurrency();

    /**
     * Uses only the pickup's lower bound, parsed in this offering's time zone by
     * DateRangeUtils.parseDateTime; a null pickup throws NullPointerException.
     */
    public ZonedTime getTripTimeRange(){
        final String lowerBound = getPickup().getLowerBound();
        return DateRangeUtils.parseDateTime(lowerBound, getTimeZone());
    }
}
