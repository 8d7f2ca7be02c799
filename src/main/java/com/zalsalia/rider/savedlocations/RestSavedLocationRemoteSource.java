/*
 * Implements the repository's remote-source interface by passing each call straight to the
 * RestClient singleton. It holds no state of its own.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.network.RestClient;
import rx.Observable;

import java.util.List;

public class RestSavedLocationRemoteSource implements SavedLocationRepository.SavedLocationRemoteSource {

  @Override
  public Observable<List<SavedLocation>> fetchSavedLocations() {
    return RestClient.INSTANCE.getSavedLocations();
  }

  @Override
  public Observable<SavedLocation> createSavedLocation(SavedLocation location) {
    return RestClient.INSTANCE.createSavedLocation(location);
  }
}
