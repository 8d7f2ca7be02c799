/*
 * Lets callers obtain the SavedLocationRepository without depending on the component;
 * SavedLocationComponent implements it.
 */
package com.zalsalia.rider.savedlocations;

public interface SavedLocationRepositoryProvider {
  SavedLocationRepository getRepository();
}
