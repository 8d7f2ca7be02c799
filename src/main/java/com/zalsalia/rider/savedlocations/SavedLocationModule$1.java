/*
 * TypeToken subclass that captures the generic type List<SavedLocation>, which Gson cannot get
 * from a plain Class object.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SavedLocationModule$1 extends TypeToken<List<SavedLocation>> {
  public SavedLocationModule$1() {}
}
