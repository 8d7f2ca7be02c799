package com.zalsalia.rider.savedlocations;

import ai.d_2;
import ci.a_2;

public final class RepositoryFactory implements d_2 {
  public final a_2<SavedLocationCache> cacheProvider;

  public final a_2<SavedLocationRepository.SavedLocationRemoteSource> remoteSourceProvider;

  public RepositoryFactory(
      a_2<SavedLocationCache> cacheProvider,
      a_2<SavedLocationRepository.SavedLocationRemoteSource> remoteSourceProvider) {
    this.cacheProvider = cacheProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public Object get() {
    return new SavedLocationRepository(cacheProvider.get(), remoteSourceProvider.get());
  }
}
