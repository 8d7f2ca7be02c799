/*
 * Stores a booking's payment and passenger details as immutable public fields behind the getters
 * of Booking, and defines its string form, equality and hash over all ten of them. currency,
 * paymentMethod and passengers must be non-null at construction. discountCode is the only
 * reference field allowed to be null, so equals and hashCode give it a special case. The amount
 * and the three head counts are stored exactly as passed.
 */
package com.zalsalia.rider.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Booking extends Booking {

  /**
   * Null checks run in field order: currency, then paymentMethod, then passengers. With several
   * nulls, the exception names the first of these, and primitives need no check. The passengers
   * list is stored by reference, so later changes made through the caller's list show in
   * getPassengers, equals and hashCode.
   */
  public $$AutoValue_Booking(
      boolean charged,
      final boolean refunded,
      double amount,
      final String currency,
      final String paymentMethod,
      int numPax,
      int fullPricePax,
      int discountedPax,
      final List<Passenger> passengers,
      String discountCode) {
    this.charged = charged;
    this.refunded = refunded;
    this.amount = amount;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    if (paymentMethod == null) {
      throw new NullPointerException("Null paymentMethod");
    }
    this.paymentMethod = paymentMethod;
    this.numPax = numPax;
    this.fullPricePax = fullPricePax;
    this.discountedPax = discountedPax;
    if (passengers == null) {
      throw new NullPointerException("Null passengers");
    }
    this.passengers = passengers;
    this.discountCode = discountCode;
  }

  public final boolean charged;
  public final boolean refunded;
  public final double amount;
  public final String currency;
  public final String paymentMethod;
  public final int numPax;
  public final int fullPricePax;
  public final int discountedPax;
  public final List<Passenger> passengers;
  public final String discountCode;

  @SerializedName("charged")
  @Override
  public boolean isCharged() {
    return charged;
  }

  @SerializedName("refunded")
  @Override
  public boolean isRefunded() {
    return refunded;
  }

  @SerializedName("amount")
  @Override
  public double getAmount() {
    return amount;
  }

  @SerializedName("currency")
  @Override
  public String getCurrency() {
    return currency;
  }

  @SerializedName("payment_method")
  @Override
  public String getPaymentMethod() {
    return paymentMethod;
  }

  @SerializedName("num_pax")
  @Override
  public int getNumPax() {
    return numPax;
  }

  @SerializedName("full_price_pax")
  @Override
  public int getFullPricePax() {
    return fullPricePax;
  }

  @SerializedName("discounted_pax")
  @Override
  public int getDiscountedPax() {
    return discountedPax;
  }

  @SerializedName("passengers")
  @Override
  public List<Passenger> getPassengers() {
    return passengers;
  }

  @SerializedName("discount_code")
  @Override
  public String getDiscountCode() {
    return discountCode;
  }

  @Override
  public String toString() {
    return "Booking{"
        + "charged=" + charged + ", "
        + "refunded=" + refunded + ", "
        + "amount=" + amount + ", "
        + "currency=" + currency + ", "
        + "paymentMethod=" + paymentMethod + ", "
        + "numPax=" + numPax + ", "
        + "fullPricePax=" + fullPricePax + ", "
        + "discountedPax=" + discountedPax + ", "
        + "passengers=" + passengers + ", "
        + "discountCode=" + discountCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Booking) {
      Booking that = (Booking) o;
      // amount is compared by its bit pattern from Double.doubleToLongBits rather than ==, so NaN
      // equals NaN and 0.0 differs from -0.0, which keeps equals consistent with hashCode. The
      // final clause treats two null discount codes as equal.
      return (this.charged == that.isCharged())
           && (this.refunded == that.isRefunded())
           && (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.getAmount()))
           && (this.currency.equals(that.getCurrency()))
           && (this.paymentMethod.equals(that.getPaymentMethod()))
           && (this.numPax == that.getNumPax())
           && (this.fullPricePax == that.getFullPricePax())
           && (this.discountedPax == that.getDiscountedPax())
           && (this.passengers.equals(that.getPassengers()))
           && ((this.discountCode == null) ? (that.getDiscountCode() == null) : this.discountCode.equals(that.getDiscountCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in declaration order: multiply the running hash by 1000003, then XOR in
    // the field's hash. Changing the order of these steps changes every result.
    int h$ = 1;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= this.charged ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.refunded ? 1231 : 1237;
    h$ *= 1000003;
    // Folds the 64-bit pattern of amount into an int by XORing its high and low halves, as
    // Double.hashCode does. For example, 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000.
    h$ ^= (int) ((Double.doubleToLongBits(this.amount) >>> 32) ^ Double.doubleToLongBits(this.amount));
    h$ *= 1000003;
    h$ ^= currency.hashCode();
    h$ *= 1000003;
    h$ ^= paymentMethod.hashCode();
    h$ *= 1000003;
    h$ ^= numPax;
    h$ *= 1000003;
    h$ ^= fullPricePax;
    h$ *= 1000003;
    h$ ^= discountedPax;
    h$ *= 1000003;
    h$ ^= passengers.hashCode();
    h$ *= 1000003;
    // A null discountCode contributes 0, in step with equals treating two nulls as equal.
    h$ ^= (discountCode == null) ? 0 : this.discountCode.hashCode();
    return h$;
  }

}
