/*
 * Value base for saved-location payloads: it holds a required location and bases equality, hashing
 * and text on that location alone.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;

public abstract class SavedLocationPayloadValue extends SavedLocationPayload {
  public final SavedLocation location;

  public SavedLocationPayloadValue(SavedLocation location) {
    // Rejecting null here lets getLocation, equals and hashCode use location without null checks.
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
  }

  @Override
  @com.google.gson.annotations.SerializedName("location")
  public SavedLocation getLocation() {
    return location;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SavedLocationPayload with an equal location counts as equal, so instances of different
    // subclasses can be equal.
    if (o instanceof SavedLocationPayload) {
      SavedLocationPayload that = (SavedLocationPayload) o;
      return (this.location.equals(that.getLocation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Example: a location hash of 5 gives (1 * 1000003) ^ 5 = 1000006.
    h$ *= 1000003;
    h$ ^= this.location.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SavedLocationPayload{"
        + "location=" + location
        + "}";
  }

}
