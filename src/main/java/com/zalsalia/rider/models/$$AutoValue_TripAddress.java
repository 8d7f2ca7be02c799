/*
 * Holds a trip address: its name, note, coordinate list and two bound strings, each read back
 * through a getter. Two addresses are equal, hash alike and print alike when all five fields
 * match.
 */
package com.zalsalia.rider.models;

import com.google.gson.reflect.TypeToken;
import java.util.List;

import java.util.Objects;

/**
 * The value layer of TripAddress: its fields, their getters, equals, hashCode and toString.
 */
abstract class $$AutoValue_TripAddress extends TripAddress {

  public final String name;
  public final String note;
  public final List<Double> point;
  public final String lowerBound;
  public final String upperBound;

  $$AutoValue_TripAddress(
      String name,
      String note,
      List<Double> point,
      String lowerBound,
      String upperBound) {
    this.name = name;
    this.note = note;
    this.point = point;
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getNote() {
    return note;
  }

  @Override
  public List<Double> getPoint() {
    return point;
  }

  @Override
  public String getLowerBound() {
    return lowerBound;
  }

  @Override
  public String getUpperBound() {
    return upperBound;
  }

  @Override
  public String toString() {
    return "TripAddress{"
        + "name=" + name + ", "
        + "note=" + note + ", "
        + "point=" + point + ", "
        + "lowerBound=" + lowerBound + ", "
        + "upperBound=" + upperBound
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TripAddress can pass this check, and its fields are read through its getters, so a
    // different implementation with the same values compares equal.
    if (!(o instanceof TripAddress)) {
      return false;
    }
    TripAddress that = (TripAddress) o;
    // Objects.equals treats two nulls as equal, and point is compared element by element through
    // List.equals.
    return Objects.equals(name, that.getName())
        && Objects.equals(note, that.getNote())
        && Objects.equals(point, that.getPoint())
        && Objects.equals(lowerBound, that.getLowerBound())
        && Objects.equals(upperBound, that.getUpperBound());
  }

  @Override
  public int hashCode() {
    // A null field counts as 0 in Objects.hash, so when all five fields are null the hash is 31^5
    // = 28629151.
    return Objects.hash(name, note, point, lowerBound, upperBound);
  }
}
