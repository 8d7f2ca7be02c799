/*
 * Holds an arrival window as two strings, an upper and a lower bound, and gives ArrivalWindow its
 * value semantics. The constructor rejects null for either bound, so toString, equals and hashCode
 * can use both fields without null checks. Two instances are equal exactly when both strings
 * match.
 */
package com.zalsalia.rider.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ArrivalWindow extends ArrivalWindow {

  /**
   * The parameters come upper bound first, then lower. A null in either throws
   * NullPointerException naming that field, and the upper bound is checked first.
   */
  public $$AutoValue_ArrivalWindow(
      final String upperBound,
      String lowerBound) {
    if (upperBound == null) {
      throw new NullPointerException("Null upperBound");
    }
    this.upperBound = upperBound;
    if (lowerBound == null) {
      throw new NullPointerException("Null lowerBound");
    }
    this.lowerBound = lowerBound;
  }

  public final String upperBound;
  public final String lowerBound;

  @SerializedName("upper_bound")
  @Override
  public String getUpperBound() {
    return upperBound;
  }

  @SerializedName("lower_bound")
  @Override
  public String getLowerBound() {
    return lowerBound;
  }

  @Override
  public String toString() {
    return "ArrivalWindow{"
        + "upperBound=" + upperBound + ", "
        + "lowerBound=" + lowerBound
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ArrivalWindow and reads the other side through its getters, so an instance can
    // equal one of another subclass.
    if (o instanceof ArrivalWindow) {
      ArrivalWindow that = (ArrivalWindow) o;
      return (this.upperBound.equals(that.getUpperBound()))
           && (this.lowerBound.equals(that.getLowerBound()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each bound, so swapping the two strings changes the
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= upperBound.hashCode();
    h$ *= 1000003;
    h$ ^= lowerBound.hashCode();
    return h$;
  }

}
