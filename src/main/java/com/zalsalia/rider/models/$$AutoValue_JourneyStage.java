/*
 * Holds one stage of a journey in final fields set once by the constructor, which rejects a null
 * mode, origin or destination and stores the other eighteen values as given, nulls included. Each
 * accessor returns its field and is annotated with a snake_case JSON key, and that key does not
 * always match the field name. equals, hashCode and toString all read the same twenty-one fields.
 * Two stages therefore compare equal and hash alike when every value matches, so a field added
 * here must be added to all three methods.
 */
package com.zalsalia.rider.models;

import java.util.List;

abstract class $$AutoValue_JourneyStage extends JourneyStage {

  public final String mode;

  public final JourneyAddress origin;

  public final JourneyAddress destination;

  public final List<JourneyLeg> travelLegs;

  public final JourneyProperty distance;

  public final JourneyProperty duration;

  public final String tripId;

  public final String tripStatus;

  public final String tripName;

  public final String departureTime;

  public final String arrivalTime;

  public final String pickupScheduledTime;

  public final JourneyTimeZone timeZone;

  public final Vehicle vehicle;

  public final Driver driver;

  public final List<TripAlert> tripAlerts;

  public final JourneyPass pass;

  public final boolean dropOffKnown;

  public final boolean prepareToAlight;

  public final List<JourneyStop> stops;

  /**
   * Boxed Integer, so the passenger count can be null, unlike the two boolean flags, which always
   * carry true or false.
   */
  public final Integer numberOfPassengers;

  public $$AutoValue_JourneyStage(
      String mode,
      JourneyAddress origin,
      JourneyAddress destination,
      List<JourneyLeg> travelLegs,
      JourneyProperty distance,
      JourneyProperty duration,
      String tripId,
      String tripStatus,
      String tripName,
      String departureTime,
      String arrivalTime,
      String pickupScheduledTime,
      JourneyTimeZone timeZone,
      Vehicle vehicle,
      Driver driver,
      List<TripAlert> tripAlerts,
      JourneyPass pass,
      boolean dropOffKnown,
      boolean prepareToAlight,
      List<JourneyStop> stops,
      Integer numberOfPassengers) {
    // Checks run in parameter order, so if both mode and origin are null the exception message
    // names mode, not origin.
    if (mode == null) {
      throw new NullPointerException("Null mode");
    }
    this.mode = mode;
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
    if (destination == null) {
      throw new NullPointerException("Null destination");
    }
    this.destination = destination;
    // From here on no value is checked, so any of these may be null. The null-aware branches in
    // equals and the zero contributions in hashCode exist to handle that.
    this.travelLegs = travelLegs;
    this.distance = distance;
    this.duration = duration;
    this.tripId = tripId;
    this.tripStatus = tripStatus;
    this.tripName = tripName;
    this.departureTime = departureTime;
    this.arrivalTime = arrivalTime;
    this.pickupScheduledTime = pickupScheduledTime;
    this.timeZone = timeZone;
    this.vehicle = vehicle;
    this.driver = driver;
    this.tripAlerts = tripAlerts;
    this.pass = pass;
    this.dropOffKnown = dropOffKnown;
    this.prepareToAlight = prepareToAlight;
    this.stops = stops;
    this.numberOfPassengers = numberOfPassengers;
  }

  @com.google.gson.annotations.SerializedName("mode")
  @Override
  public String getMode() {
    return mode;
  }

  @com.google.gson.annotations.SerializedName("origin")
  @Override
  public JourneyAddress getOrigin() {
    return origin;
  }

  @com.google.gson.annotations.SerializedName("destination")
  @Override
  public JourneyAddress getDestination() {
    return destination;
  }

  @com.google.gson.annotations.SerializedName("travel_legs")
  @Override
  public List<JourneyLeg> getTravelLegs() {
    return travelLegs;
  }

  @com.google.gson.annotations.SerializedName("distance")
  @Override
  public JourneyProperty getDistance() {
    return distance;
  }

  @com.google.gson.annotations.SerializedName("duration")
  @Override
  public JourneyProperty getDuration() {
    return duration;
  }

  @com.google.gson.annotations.SerializedName("trip_id")
  @Override
  public String getTripId() {
    return tripId;
  }

  @com.google.gson.annotations.SerializedName("trip_status")
  @Override
  public String getTripStatus() {
    return tripStatus;
  }

  @com.google.gson.annotations.SerializedName("trip_name")
  @Override
  public String getTripName() {
    return tripName;
  }

  @com.google.gson.annotations.SerializedName("departure_time")
  @Override
  public String getDepartureTime() {
    return departureTime;
  }

  @com.google.gson.annotations.SerializedName("arrival_time")
  @Override
  public String getArrivalTime() {
    return arrivalTime;
  }

  @com.google.gson.annotations.SerializedName("pickup_scheduled_time")
  @Override
  public String getPickupScheduledTime() {
    return pickupScheduledTime;
  }

  @com.google.gson.annotations.SerializedName("time_zone")
  @Override
  public JourneyTimeZone getTimeZone() {
    return timeZone;
  }

  @com.google.gson.annotations.SerializedName("vehicle")
  @Override
  public Vehicle getVehicle() {
    return vehicle;
  }

  @com.google.gson.annotations.SerializedName("driver")
  @Override
  public Driver getDriver() {
    return driver;
  }

  /**
   * JSON key and accessor say alerts while the field is tripAlerts; equals reads the other stage's
   * value through getAlerts, so renaming the accessor affects comparison too.
   */
  @com.google.gson.annotations.SerializedName("alerts")
  @Override
  public List<TripAlert> getAlerts() {
    return tripAlerts;
  }

  @com.google.gson.annotations.SerializedName("pass")
  @Override
  public JourneyPass getPass() {
    return pass;
  }

  /**
   * Accessor spelled isDropoffKnown while the field is dropOffKnown; equals compares through this
   * accessor.
   */
  @com.google.gson.annotations.SerializedName("dropoff_known")
  @Override
  public boolean isDropoffKnown() {
    return dropOffKnown;
  }

  @com.google.gson.annotations.SerializedName("prepare_to_alight")
  @Override
  public boolean isPrepareToAlight() {
    return prepareToAlight;
  }

  @com.google.gson.annotations.SerializedName("stops")
  @Override
  public List<JourneyStop> getStops() {
    return stops;
  }

  /**
   * Key num_pax maps to numberOfPassengers and may return null, because the constructor does not
   * check it.
   */
  @com.google.gson.annotations.SerializedName("num_pax")
  @Override
  public Integer getNumPax() {
    return numberOfPassengers;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order; concatenation prints a null field as the text null
    // rather than throwing.
    return "JourneyStage{"
        + "mode=" + mode + ", "
        + "origin=" + origin + ", "
        + "destination=" + destination + ", "
        + "legs=" + travelLegs + ", "
        + "distance=" + distance + ", "
        + "duration=" + duration + ", "
        + "tripId=" + tripId + ", "
        + "tripStatus=" + tripStatus + ", "
        + "tripName=" + tripName + ", "
        + "departureTime=" + departureTime + ", "
        + "arrivalTime=" + arrivalTime + ", "
        + "pickupScheduledTime=" + pickupScheduledTime + ", "
        + "timeZone=" + timeZone + ", "
        + "vehicle=" + vehicle + ", "
        + "driver=" + driver + ", "
        + "tripAlerts=" + tripAlerts + ", "
        + "pass=" + pass + ", "
        + "dropOffKnown=" + dropOffKnown + ", "
        + "prepareToAlight=" + prepareToAlight + ", "
        + "stops=" + stops + ", "
        + "numberOfPassengers=" + numberOfPassengers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false. Any JourneyStage
    // subclass can match, since the other side is read only through its accessors.
    if (o instanceof JourneyStage) {
      JourneyStage that = (JourneyStage) o;
      // mode, origin and destination use plain equals because the constructor guarantees them
      // non-null. The rest use a == null ? b == null : a.equals(b), so two nulls match and one
      // null never matches a value.
      return this.mode.equals(that.getMode())
          && this.origin.equals(that.getOrigin())
          && this.destination.equals(that.getDestination())
          && (this.travelLegs == null ? that.getTravelLegs() == null : this.travelLegs.equals(that.getTravelLegs()))
          && (this.distance == null ? that.getDistance() == null : this.distance.equals(that.getDistance()))
          && (this.duration == null ? that.getDuration() == null : this.duration.equals(that.getDuration()))
          && (this.tripId == null ? that.getTripId() == null : this.tripId.equals(that.getTripId()))
          && (this.tripStatus == null ? that.getTripStatus() == null : this.tripStatus.equals(that.getTripStatus()))
          && (this.tripName == null ? that.getTripName() == null : this.tripName.equals(that.getTripName()))
          && (this.departureTime == null ? that.getDepartureTime() == null : this.departureTime.equals(that.getDepartureTime()))
          && (this.arrivalTime == null ? that.getArrivalTime() == null : this.arrivalTime.equals(that.getArrivalTime()))
          && (this.pickupScheduledTime == null ? that.getPickupScheduledTime() == null : this.pickupScheduledTime.equals(that.getPickupScheduledTime()))
          && (this.timeZone == null ? that.getTimeZone() == null : this.timeZone.equals(that.getTimeZone()))
          && (this.vehicle == null ? that.getVehicle() == null : this.vehicle.equals(that.getVehicle()))
          && (this.driver == null ? that.getDriver() == null : this.driver.equals(that.getDriver()))
          && (this.tripAlerts == null ? that.getAlerts() == null : this.tripAlerts.equals(that.getAlerts()))
          && (this.pass == null ? that.getPass() == null : this.pass.equals(that.getPass()))
          && this.dropOffKnown == that.isDropoffKnown()
          && this.prepareToAlight == that.isPrepareToAlight()
          && (this.stops == null ? that.getStops() == null : this.stops.equals(that.getStops()))
          && (this.numberOfPassengers == null ? that.getNumPax() == null : this.numberOfPassengers.equals(that.getNumPax()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in equals order: multiply the running value by 1000003, then XOR in the
    // field's hash, or 0 for null. Starting from h = 1, the first step gives 1000003 ^
    // mode.hashCode(). Later int multiplications may overflow and wrap, which only mixes the bits.
    int h = 1;
    h *= 1000003;
    h ^= this.mode.hashCode();
    h *= 1000003;
    h ^= this.origin.hashCode();
    h *= 1000003;
    h ^= this.destination.hashCode();
    h *= 1000003;
    h ^= (travelLegs == null) ? 0 : this.travelLegs.hashCode();
    h *= 1000003;
    h ^= (distance == null) ? 0 : this.distance.hashCode();
    h *= 1000003;
    h ^= (duration == null) ? 0 : this.duration.hashCode();
    h *= 1000003;
    h ^= (tripId == null) ? 0 : this.tripId.hashCode();
    h *= 1000003;
    h ^= (tripStatus == null) ? 0 : this.tripStatus.hashCode();
    h *= 1000003;
    h ^= (tripName == null) ? 0 : this.tripName.hashCode();
    h *= 1000003;
    h ^= (departureTime == null) ? 0 : this.departureTime.hashCode();
    h *= 1000003;
    h ^= (arrivalTime == null) ? 0 : this.arrivalTime.hashCode();
    h *= 1000003;
    h ^= (pickupScheduledTime == null) ? 0 : this.pickupScheduledTime.hashCode();
    h *= 1000003;
    h ^= (timeZone == null) ? 0 : this.timeZone.hashCode();
    h *= 1000003;
    h ^= (vehicle == null) ? 0 : this.vehicle.hashCode();
    h *= 1000003;
    h ^= (driver == null) ? 0 : this.driver.hashCode();
    h *= 1000003;
    h ^= (tripAlerts == null) ? 0 : this.tripAlerts.hashCode();
    h *= 1000003;
    h ^= (pass == null) ? 0 : this.pass.hashCode();
    h *= 1000003;
    // true contributes 1231 and false 1237, the same constants Boolean.hashCode uses.
    h ^= this.dropOffKnown ? 1231 : 1237;
    h *= 1000003;
    h ^= this.prepareToAlight ? 1231 : 1237;
    h *= 1000003;
    h ^= (stops == null) ? 0 : this.stops.hashCode();
    h *= 1000003;
    h ^= (numberOfPassengers == null) ? 0 : this.numberOfPassengers.hashCode();
    return h;
  }

}
