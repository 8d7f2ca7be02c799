/*
 * Abstract JSON payload that exposes one SavedLocation under the key location.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;

public abstract class SavedLocationPayload {

  @com.google.gson.annotations.SerializedName("location")
  public abstract SavedLocation getLocation();

}
