/*
 * Holds a pair of whole-second durations, a minimum and a maximum, for DurationBounds, and
 * compares and hashes them as plain ints. Any int is accepted for either bound, including
 * negatives or a minimum above the maximum.
 */
package com.zalsalia.rider.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DurationBounds extends DurationBounds {

  public $$AutoValue_DurationBounds(
      int minimumSeconds,
      int maximumSeconds) {
    this.minimumSeconds = minimumSeconds;
    this.maximumSeconds = maximumSeconds;
  }

  public final int minimumSeconds;
  public final int maximumSeconds;

  @SerializedName("minimum_seconds")
  @Override
  public int getMinimumSeconds() {
    return minimumSeconds;
  }

  @SerializedName("maximum_seconds")
  @Override
  public int getMaximumSeconds() {
    return maximumSeconds;
  }

  @Override
  public String toString() {
    return "DurationBounds{"
        + "minimumSeconds=" + minimumSeconds + ", "
        + "maximumSeconds=" + maximumSeconds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DurationBounds) {
      DurationBounds that = (DurationBounds) o;
      return (this.minimumSeconds == that.getMinimumSeconds())
           && (this.maximumSeconds == that.getMaximumSeconds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each bound is XORed in directly after a multiply by 1000003. For minimum 60 and maximum 120,
    // the result is ((1000003 ^ 60) * 1000003) ^ 120 in wrapping int arithmetic, so swapping the
    // two values gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= minimumSeconds;
    h$ *= 1000003;
    h$ ^= maximumSeconds;
    return h$;
  }

}
