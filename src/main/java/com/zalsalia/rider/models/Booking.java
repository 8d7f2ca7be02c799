/*
 * Describes a booking as abstract accessors for passenger counts, discount code, amount, charge
 * and refund state, currency, payment method and passengers. The SerializedName keys map each
 * accessor to its JSON field, and subclasses must supply the values and the Parcelable methods.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Booking implements Parcelable {

  @SerializedName("num_pax") public abstract int getNumPax();

  @SerializedName("full_price_pax") public abstract int getFullPricePax();

  @SerializedName("discounted_pax") public abstract int getDiscountedPax();

  @SerializedName("discount_code") public abstract String getDiscountCode();

  @SerializedName("amount") public abstract double getAmount();

  @SerializedName("refunded") public abstract boolean isRefunded();

  @SerializedName("charged") public abstract boolean isCharged();

  @SerializedName("currency") public abstract String getCurrency();

  @SerializedName("payment_method") public abstract String getPaymentMethod();

  @SerializedName("passengers") public abstract List<Passenger> getPassengers();
}
