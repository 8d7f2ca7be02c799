/*
 * Wraps one required time-zone name. The constructor rejects null, and equals, hashCode and
 * toString derive only from that string, so two instances are equal exactly when the names match
 * as text, case included.
 */
package com.zalsalia.rider.models;

abstract class $$AutoValue_JourneyTimeZone extends JourneyTimeZone {

  public final String name;

  public $$AutoValue_JourneyTimeZone(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @com.google.gson.annotations.SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "JourneyTimeZone{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JourneyTimeZone) {
      JourneyTimeZone that = (JourneyTimeZone) o;
      return this.name.equals(that.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-then-XOR step as the larger models, applied once: 1000003 ^ name.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

}
