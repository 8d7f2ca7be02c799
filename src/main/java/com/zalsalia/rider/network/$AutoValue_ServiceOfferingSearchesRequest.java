/*
 * Immutable search request holding origin and destination addresses, a passenger list, a count
 * sent as mobility_support, a traveling_at string, and departing and test flags. The constructor
 * rejects null for every reference field, so equals, hashCode and toString use those fields
 * without null guards. equals and hashCode walk the same seven fields in the same order, which
 * keeps the two consistent.
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

import com.zalsalia.rider.models.Passenger;
import com.zalsalia.rider.models.TripAddress;

import java.util.List;

abstract class $AutoValue_ServiceOfferingSearchesRequest extends ServiceOfferingSearchesRequest {

  private final TripAddress origin;
  private final TripAddress destination;
  private final List<Passenger> passengers;
  /**
   * Sent under the JSON key mobility_support. There is no range check, so any int, including a
   * negative one, is stored.
   */
  private final int numberOfWheelchairSpace;
  private final String travellingAt;
  /**
   * This flag and testTrip are sent under the JSON keys departing and test.
   */
  private final boolean isDeparting;
  private final boolean testTrip;

  public $AutoValue_ServiceOfferingSearchesRequest(
      TripAddress origin,
      TripAddress destination,
      List<Passenger> passengers,
      int numberOfWheelchairSpace,
      String travellingAt,
      boolean isDeparting,
      boolean testTrip) {
    // Null checks follow parameter order, so the exception names the first null reference among
    // origin, destination, passengers and travellingAt.
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
    if (destination == null) {
      throw new NullPointerException("Null destination");
    }
    this.destination = destination;
    if (passengers == null) {
      throw new NullPointerException("Null passengers");
    }
    this.passengers = passengers;
    // The int and boolean parameters skip null checks because primitives cannot be null.
    this.numberOfWheelchairSpace = numberOfWheelchairSpace;
    if (travellingAt == null) {
      throw new NullPointerException("Null travellingAt");
    }
    this.travellingAt = travellingAt;
    this.isDeparting = isDeparting;
    this.testTrip = testTrip;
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

  @SerializedName("traveling_at")
  @Override
  public String travellingAt() {
    return travellingAt;
  }

  @SerializedName("departing")
  @Override
  public boolean isDeparting() {
    return isDeparting;
  }

  @SerializedName("test")
  @Override
  public boolean testTrip() {
    return testTrip;
  }

  @Override
  public String toString() {
    return "ServiceOfferingSearchesRequest{"
        + "origin=" + origin + ", "
        + "destination=" + destination + ", "
        + "passengers=" + passengers + ", "
        + "numberOfWheelchairSpace=" + numberOfWheelchairSpace + ", "
        + "travellingAt=" + travellingAt + ", "
        + "isDeparting=" + isDeparting + ", "
        + "testTrip=" + testTrip
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ServiceOfferingSearchesRequest and reads it through accessors, so an instance of
    // another subclass with equal values compares equal.
    if (o instanceof ServiceOfferingSearchesRequest) {
      ServiceOfferingSearchesRequest that = (ServiceOfferingSearchesRequest) o;
      // Reference fields are compared with equals and primitives with ==. The && chain stops at
      // the first mismatch.
      return (this.origin.equals(that.origin()))
           && (this.destination.equals(that.destination()))
           && (this.passengers.equals(that.passengers()))
           && (this.numberOfWheelchairSpace == that.numberOfWheelchairSpace())
           && (this.travellingAt.equals(that.travellingAt()))
           && (this.isDeparting == that.isDeparting())
           && (this.testTrip == that.testTrip());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.origin.hashCode();
    h *= 1000003;
    h ^= this.destination.hashCode();
    h *= 1000003;
    h ^= this.passengers.hashCode();
    h *= 1000003;
    // The int is XORed in directly as its own hash, so a count of 0 leaves h at the previous
    // product.
    h ^= this.numberOfWheelchairSpace;
    h *= 1000003;
    h ^= this.travellingAt.hashCode();
    h *= 1000003;
    // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.isDeparting ? 1231 : 1237;
    h *= 1000003;
    h ^= this.testTrip ? 1231 : 1237;
    return h;
  }

}
