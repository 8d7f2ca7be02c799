/*
 * Guava predicate that accepts a SavedLocation whose category equals the given name ignoring case.
 * SavedLocationCache.findByName filters with it.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;

public final class SavedLocationNameMatchesPredicate implements com.google.common.base.Predicate {

  public final String name;

  public SavedLocationNameMatchesPredicate(String name) {
    this.name = name;
  }

  @Override
  public final boolean apply(Object input) {
    return ((SavedLocation) input).getCategory().equalsIgnoreCase(name);
  }

}
