/*
 * Dagger factory that builds a SavedLocationRepository from one cache and one remote source, taken
 * from its two providers.
 */
package com.zalsalia.rider.savedlocations;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
  public final Provider<SavedLocationCache> cacheProvider;

  public final Provider<SavedLocationRepository.SavedLocationRemoteSource> remoteSourceProvider;

  public RepositoryFactory(
      Provider<SavedLocationCache> cacheProvider,
      Provider<SavedLocationRepository.SavedLocationRemoteSource> remoteSourceProvider) {
    this.cacheProvider = cacheProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked again on each call. Whether repositories share a cache depends on
    // those providers, which SavedLocationComponent wraps in DoubleCheck.
    return new SavedLocationRepository(cacheProvider.get(), remoteSourceProvider.get());
  }
}
