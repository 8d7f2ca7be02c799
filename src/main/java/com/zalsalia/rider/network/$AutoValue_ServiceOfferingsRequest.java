/*
 * Immutable request holding a promo code, sent as promo_code, and a passenger list. Both must be
 * non-null, and equals and hashCode cover the two in the same order.
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

import com.zalsalia.rider.models.Passenger;

import java.util.List;

abstract class $AutoValue_ServiceOfferingsRequest extends ServiceOfferingsRequest {

  private final String promoCode;
  private final List<Passenger> passengers;

  public $AutoValue_ServiceOfferingsRequest(
      String promoCode,
      List<Passenger> passengers) {
    // A null promo code throws here, before passengers is checked, so callers must pass a non-null
    // string even when there is no promo.
    if (promoCode == null) {
      throw new NullPointerException("Null promoCode");
    }
    this.promoCode = promoCode;
    if (passengers == null) {
      throw new NullPointerException("Null passengers");
    }
    this.passengers = passengers;
  }

  @SerializedName("promo_code")
  @Override
  public String promoCode() {
    return promoCode;
  }

  @SerializedName("passengers")
  @Override
  public List<Passenger> passengers() {
    return passengers;
  }

  @Override
  public String toString() {
    return "ServiceOfferingsRequest{"
        + "promoCode=" + promoCode + ", "
        + "passengers=" + passengers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ServiceOfferingsRequest with equal promo code and equal passenger list compares equal,
    // whatever its concrete class.
    if (o instanceof ServiceOfferingsRequest) {
      ServiceOfferingsRequest that = (ServiceOfferingsRequest) o;
      return (this.promoCode.equals(that.promoCode()))
           && (this.passengers.equals(that.passengers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1 * 1000003) XOR promoCode hash) * 1000003 XOR passengers hash, with int
    // arithmetic wrapping on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.promoCode.hashCode();
    h *= 1000003;
    h ^= this.passengers.hashCode();
    return h;
  }

}
