/*
 * Holds one required fare type string under the JSON key fare_type. Null is rejected at
 * construction, and equals, hashCode and toString depend only on that string.
 */
package com.zalsalia.rider.models;

abstract class $$AutoValue_Passenger extends Passenger {

  public final String fareType;

  public $$AutoValue_Passenger(
      String fareType) {
    if (fareType == null) {
      throw new NullPointerException("Null fareType");
    }
    this.fareType = fareType;
  }

  @com.google.gson.annotations.SerializedName("fare_type")
  @Override
  public String getFareType() {
    return fareType;
  }

  @Override
  public String toString() {
    return "Passenger{"
        + "fareType=" + fareType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Passenger) {
      Passenger that = (Passenger) o;
      return this.fareType.equals(that.getFareType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, so the result is simply 1000003 ^ fareType.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.fareType.hashCode();
    return h;
  }

}
