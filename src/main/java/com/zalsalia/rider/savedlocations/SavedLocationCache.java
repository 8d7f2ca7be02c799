/*
 * In-memory holder for the saved-location list, which the transformers and the repository read and
 * write. A null list means nothing is cached yet.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;
import com.google.common.collect.FluentIterable;

import java.util.List;

public class SavedLocationCache {

  public List<SavedLocation> locations = null;

  /**
   * Returns null when nothing is cached. Otherwise it returns an immutable Guava list, possibly
   * empty, of the entries whose category equals name ignoring case.
   */
  public List<SavedLocation> findByName(String name) {
    if (locations == null) {
      return null;
    }
    return FluentIterable.from(locations)
            .filter(new SavedLocationNameMatchesPredicate(name))
            .toList();
  }

  /** Forgets the cached locations, as when the rider signs out. */
  public void clear() {
    locations = null;
  }
}
