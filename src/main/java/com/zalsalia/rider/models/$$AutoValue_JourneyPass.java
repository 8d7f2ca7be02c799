/*
 * Wraps one required string id for JourneyPass, so two passes are equal exactly when their ids are
 * equal, whatever subclass either belongs to.
 */
package com.zalsalia.rider.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_JourneyPass extends JourneyPass {

  public $$AutoValue_JourneyPass(
      final String id) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  public final String id;

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "JourneyPass{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JourneyPass) {
      JourneyPass that = (JourneyPass) o;
      return (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field, the hash is 1000003 XOR the id's hash, after the single multiply of the
    // starting 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }

}
