/*
 * Gives read access to the saved locations in the shared cache and holds the remote source for
 * network calls. Every query here runs against the cache alone, so results reflect whatever was
 * last stored in it.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;
import rx.Observable;

import java.util.Collections;
import java.util.List;

public class SavedLocationRepository {

  public SavedLocationRepository(SavedLocationCache cache, SavedLocationRemoteSource remoteSource) {
    this.cache = cache;
    this.remoteSource = remoteSource;
  }

  public List<SavedLocation> getCachedLocations() {
    // Returns the live cache list rather than a copy when one exists, so changes made to it change
    // the cache.
    return cache.locations == null ? Collections.<SavedLocation>emptyList() : cache.locations;
  }

  /**
   * The source list is chosen when this method is called. If the cache is null then, the stream
   * emits an empty list even if locations arrive before subscription. Example: name "ST" keeps an
   * address "12 Main St".
   */
  public Observable<List<SavedLocation>> observeByName(final String name) {

    // Keeps the locations whose address holds the name, ignoring case, as the merged
    // datepicker.DelegatingListener (kind 3) does; that class can't be compiled as a Func1.
    return Observable
            .from(getCachedLocations())
            .filter(location -> location.getAddress().toLowerCase().contains(name.toLowerCase()))
            .toList();
  }

  public SavedLocation getHomeLocation() {
    // findByName compares categories, so this returns the first entry whose category is home in
    // any case. It returns null when the cache is unset or has no such entry.
    List<SavedLocation> savedLocations = cache.findByName("home");
    if (savedLocations == null || savedLocations.isEmpty()) {
      return null;
    }
    return savedLocations.get(0);
  }

  public SavedLocation getWorkLocation() {
    List<SavedLocation> savedLocations = cache.findByName("work");
    if (savedLocations == null || savedLocations.isEmpty()) {
      return null;
    }
    return savedLocations.get(0);
  }

  /**
   * Network side of the repository. SavedLocationComponent binds RestSavedLocationRemoteSource to
   * it.
   */
  public interface SavedLocationRemoteSource {

    Observable<List<SavedLocation>> fetchSavedLocations();

    Observable<SavedLocation> createSavedLocation(SavedLocation location);
  }

  public final SavedLocationCache cache;
  public final SavedLocationRemoteSource remoteSource;
}
