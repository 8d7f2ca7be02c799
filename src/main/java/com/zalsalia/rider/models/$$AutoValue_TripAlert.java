/*
 * Holds a trip alert's id, message, category, trip id and its created and updated times, all as
 * strings. Equality, hashing and printing all cover the six fields in the same order as the
 * constructor.
 */
package com.zalsalia.rider.models;

import java.util.Objects;

/**
 * The value layer of TripAlert: its fields, their getters, equals, hashCode and toString.
 */
abstract class $$AutoValue_TripAlert extends TripAlert {

  public final String id;
  public final String message;
  public final String category;
  public final String tripId;
  /**
   * The times are kept as the text that was received, and nothing here parses or orders them.
   */
  public final String createdAt;
  public final String updatedAt;

  $$AutoValue_TripAlert(
      String id,
      String message,
      String category,
      String tripId,
      String createdAt,
      String updatedAt) {
    this.id = id;
    this.message = message;
    this.category = category;
    this.tripId = tripId;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String getCategory() {
    return category;
  }

  @Override
  public String getTripId() {
    return tripId;
  }

  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "TripAlert{"
        + "id=" + id + ", "
        + "message=" + message + ", "
        + "category=" + category + ", "
        + "tripId=" + tripId + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TripAlert can pass this check, because the other object's fields are read through its
    // getters.
    if (!(o instanceof TripAlert)) {
      return false;
    }
    TripAlert that = (TripAlert) o;
    // The fields are compared in constructor order and the check stops at the first mismatch;
    // nulls on both sides count as equal.
    return Objects.equals(id, that.getId())
        && Objects.equals(message, that.getMessage())
        && Objects.equals(category, that.getCategory())
        && Objects.equals(tripId, that.getTripId())
        && Objects.equals(createdAt, that.getCreatedAt())
        && Objects.equals(updatedAt, that.getUpdatedAt());
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and takes 31 times the running value plus each field's hash in turn, so
    // field order matters; with all six fields null the result is 31^6 = 887503681.
    return Objects.hash(id, message, category, tripId, createdAt, updatedAt);
  }
}
