/*
 * Holds a trip stop: its numeric id, uuid, status, the id of its trip and its location. Equality
 * and hashing cover all five fields in constructor order.
 */
package com.zalsalia.rider.models;

import java.util.Objects;

/**
 * The value layer of TripStops: its fields, their getters, equals, hashCode and toString.
 */
abstract class $$AutoValue_TripStops extends TripStops {

  /**
   * The numeric ids are primitives, so unlike the String and StopLocation fields they can never be
   * null.
   */
  public final long id;
  public final String uuid;
  public final String status;
  public final long tripId;
  public final StopLocation location;

  $$AutoValue_TripStops(
      long id,
      String uuid,
      String status,
      long tripId,
      StopLocation location) {
    this.id = id;
    this.uuid = uuid;
    this.status = status;
    this.tripId = tripId;
    this.location = location;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getUuid() {
    return uuid;
  }

  @Override
  public String getStatus() {
    return status;
  }

  @Override
  public long getTripId() {
    return tripId;
  }

  @Override
  public StopLocation getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return "TripStops{"
        + "id=" + id + ", "
        + "uuid=" + uuid + ", "
        + "status=" + status + ", "
        + "tripId=" + tripId + ", "
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TripStops)) {
      return false;
    }
    TripStops that = (TripStops) o;
    // The long ids are boxed to Long and then compared by value, so id 5 equals id 5 taken from
    // another instance.
    return Objects.equals(id, that.getId())
        && Objects.equals(uuid, that.getUuid())
        && Objects.equals(status, that.getStatus())
        && Objects.equals(tripId, that.getTripId())
        && Objects.equals(location, that.getLocation());
  }

  @Override
  public int hashCode() {
    // Each long hashes as its high and low 32 bits XORed together, so an id of 1 contributes 1.
    return Objects.hash(id, uuid, status, tripId, location);
  }
}
