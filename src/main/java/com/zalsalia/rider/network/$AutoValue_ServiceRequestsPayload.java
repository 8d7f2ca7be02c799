/*
 * Immutable payload for requesting a service. It carries a service_offering_id, passengers, a
 * mobility_support count, an optional promo_code, origin, destination and payment_method.
 * promoCode is the only reference field allowed to be null, so equals, hashCode and toString
 * handle it with explicit null branches while dereferencing the rest directly. equals and hashCode
 * cover the same seven fields in the same order.
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

import com.zalsalia.rider.models.Passenger;
import com.zalsalia.rider.models.TripAddress;

import java.util.List;

abstract class $AutoValue_ServiceRequestsPayload extends ServiceRequestsPayload {

  /**
   * Serialized as service_offering_id, although the accessor is named id().
   */
  private final long id;
  private final List<Passenger> passengers;
  private final int numberOfWheelchairSpace;
  /**
   * This is the one nullable reference field, and toString prints it as null when it is absent.
   */
  private final String promoCode;
  private final TripAddress origin;
  private final TripAddress destination;
  private final String paymentMethod;

  public $AutoValue_ServiceRequestsPayload(
      long id,
      List<Passenger> passengers,
      int numberOfWheelchairSpace,
      String promoCode,
      TripAddress origin,
      TripAddress destination,
      String paymentMethod) {
    // The primitive id and count need no null check, and neither is range-checked.
    this.id = id;
    if (passengers == null) {
      throw new NullPointerException("Null passengers");
    }
    this.passengers = passengers;
    this.numberOfWheelchairSpace = numberOfWheelchairSpace;
    // Unlike the other reference fields, this one is stored without a check, so a payload can be
    // built with no promo code.
    this.promoCode = promoCode;
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
    if (destination == null) {
      throw new NullPointerException("Null destination");
    }
    this.destination = destination;
    if (paymentMethod == null) {
      throw new NullPointerException("Null paymentMethod");
    }
    this.paymentMethod = paymentMethod;
  }

  @SerializedName("service_offering_id")
  @Override
  public long id() {
    return id;
  }

  @SerializedName("passengers")
  @Override
  public List<Passenger> passengers() {
    return passengers;
  }

  @SerializedName("mobility_support")
  @Override
  public int numberOfWheelchairSpace() {
    return numberOfWheelchairSpace;
  }

  @SerializedName("promo_code")
  @Override
  public String promoCode() {
    return promoCode;
  }

  @SerializedName("origin")
  @Override
  public TripAddress origin() {
    return origin;
  }

  @SerializedName("destination")
  @Override
  public TripAddress destination() {
    return destination;
  }

  @SerializedName("payment_method")
  @Override
  public String paymentMethod() {
    return paymentMethod;
  }

  @Override
  public String toString() {
    return "ServiceRequestsPayload{"
        + "id=" + id + ", "
        + "passengers=" + passengers + ", "
        + "numberOfWheelchairSpace=" + numberOfWheelchairSpace + ", "
        + "promoCode=" + promoCode + ", "
        + "origin=" + origin + ", "
        + "destination=" + destination + ", "
        + "paymentMethod=" + paymentMethod
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceRequestsPayload) {
      ServiceRequestsPayload that = (ServiceRequestsPayload) o;
      // Two null promo codes match, but a null and a non-null one do not. Every other reference
      // field is compared without a null guard.
      return (this.id == that.id())
           && (this.passengers.equals(that.passengers()))
           && (this.numberOfWheelchairSpace == that.numberOfWheelchairSpace())
           && ((this.promoCode == null) ? (that.promoCode() == null) : this.promoCode.equals(that.promoCode()))
           && (this.origin.equals(that.origin()))
           && (this.destination.equals(that.destination()))
           && (this.paymentMethod.equals(that.paymentMethod()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode does.
    // For id 5 the high half is 0, so 5 is folded in.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= this.passengers.hashCode();
    h *= 1000003;
    h ^= this.numberOfWheelchairSpace;
    h *= 1000003;
    // A null promo code adds 0, leaving h at the previous product. This agrees with equals
    // treating two nulls as equal.
    h ^= (promoCode == null) ? 0 : this.promoCode.hashCode();
    h *= 1000003;
    h ^= this.origin.hashCode();
    h *= 1000003;
    h ^= this.destination.hashCode();
    h *= 1000003;
    h ^= this.paymentMethod.hashCode();
    return h;
  }

}
