package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.network.RestClient;
import go.o_2;

import java.util.List;

/**
 * Both calls go to the shared RestClient.INSTANCE. No state is held here.
 */
public class RestSavedLocationRemoteSource implements SavedLocationRepository.SavedLocationRemoteSource {

  /**
   * Fetches the saved locations from RestClient.INSTANCE.
   */
  @Override
  public o_2<List<SavedLocation>> fetchSavedLocations() {
    return RestClient.INSTANCE.getSavedLocations();
  }

  @Override
  public o_2<SavedLocation> createSavedLocation(SavedLocation location) {
    return RestClient.INSTANCE.createSavedLocation(location);
  }
}
