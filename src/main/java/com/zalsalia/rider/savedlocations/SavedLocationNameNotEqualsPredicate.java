/*
 * Guava predicate, the inverse of the category match, that accepts locations whose category
 * differs from a reference location's, ignoring case. CacheLocationAction uses it to drop the
 * entries that a new location replaces.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;

public final class SavedLocationNameNotEqualsPredicate implements com.google.common.base.Predicate {

  public final SavedLocation location;

  public SavedLocationNameNotEqualsPredicate(SavedLocation location) {
    this.location = location;
  }

  @Override
  public final boolean apply(Object input) {
    return !((SavedLocation) input).getCategory().equalsIgnoreCase(location.getCategory());
  }

}
