/*
 * Merges each location emitted through a SaveLocationTransformer stream into that transformer's
 * shared SavedLocationCache. Null locations and locations with an empty address are ignored. Any
 * other location replaces every cached entry of the same category.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;

public class CacheLocationAction implements rx.functions.Action1 {

  public final SaveLocationTransformer owner;

  public CacheLocationAction(SaveLocationTransformer owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {

    List<SavedLocation> locations;

    // The emission is cast unchecked, so a stream carrying anything but SavedLocation fails here
    // with ClassCastException.
    SavedLocation location = (SavedLocation) o;

    if (location == null || location.isAddressEmpty()) return;

    SavedLocationCache cache = owner.cache;
    locations = cache.locations;

    // A cache that was never filled, or was cleared, holds null, so a fresh list is installed
    // before the steps below change it.
    if (locations == null) {
      locations = new ArrayList<>();
      cache.locations = locations;
    }

    if (location.isAddressEmpty()) {
      return;
    }

    // Replace any cached location of the same category with the new one.
    List<SavedLocation> filtered = new ArrayList<>(
            FluentIterable.from(locations)
                    .filter(new SavedLocationNameNotEqualsPredicate(location))
                    .toList());

    // Example: cache [home A, work B] and a new location of category HOME. The filter compares
    // categories ignoring case, so it keeps [work B], and this add gives [work B, home new].
    filtered.add(location);

    // The list is refilled in place, so anyone holding the list from getCachedLocations() sees the
    // new contents.
    cache.locations.clear();
    cache.locations.addAll(filtered);
  }
}
