/*
 * Holds one required string under the JSON key self. The constructor rejects null, and equality
 * and hashing depend on that string alone, so any Links instance with the same text compares
 * equal.
 */
package com.zalsalia.rider.models;

abstract class $$AutoValue_Links extends Links {

  public final String self;

  public $$AutoValue_Links(
      String self) {
    if (self == null) {
      throw new NullPointerException("Null self");
    }
    this.self = self;
  }

  @com.google.gson.annotations.SerializedName("self")
  @Override
  public String getSelf() {
    return self;
  }

  @Override
  public String toString() {
    return "Links{"
        + "self=" + self
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Links) {
      Links that = (Links) o;
      return this.self.equals(that.getSelf());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // One round of the shared scheme: 1000003 ^ self.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.self.hashCode();
    return h;
  }

}
