package com.zalsalia.rider.savedlocations;

import android.content.Context;

import app.context.AppContextHolder;

import appcontextprovider.ContextProviderFactory;

public final class SavedLocationComponent implements SavedLocationRepositoryProvider {
  public ci.a_2<Context> contextProvider;
  public ci.a_2<SavedLocationCache> cacheProvider;
  public ci.a_2<SavedLocationRepository.SavedLocationRemoteSource> remoteSourceProvider;
  public ci.a_2<SavedLocationRepository> repositoryProvider;

  /**
   * The order matters. cacheProvider is built from contextSource and the list type factory, and
   * the repository is built from cacheProvider and remoteSource, so both must be set before it.
   */
  public SavedLocationComponent(AppContextHolder contextHolder, androidx.activity.result.d_2 activityResultRegistry) {
    // Each provider is wrapped in ai.c_2 unless it already is one.
    ci.a_2 contextSource = ContextProviderFactory.create(contextHolder);
    Object uninitialized = ai.c_2.c;
    if (!(contextSource instanceof ai.c_2)) {
      contextSource = new ai.c_2<>(contextSource);
    }
    contextProvider = contextSource;
    SavedLocationListTypeFactory listTypeFactory = SavedLocationListTypeFactory.SavedLocationListTypeFactoryHolder.instance;
    // Case index 0 makes SwitchingProvider produce a SavedLocationCache.
    ci.a_2 cacheSource = new SwitchingProvider(contextSource, listTypeFactory, 0);
    this.cacheProvider = !(cacheSource instanceof ai.c_2) ? new ai.c_2<>(cacheSource) : cacheSource;
    ci.a_2 remoteSource = RemoteSourceFactory.RemoteSourceFactoryHolder.instance;
    if (!(remoteSource instanceof ai.c_2)) {
      remoteSource = new ai.c_2<>(remoteSource);
    }
    remoteSourceProvider = remoteSource;
    ci.a_2<SavedLocationCache> cache = this.cacheProvider;
    ci.a_2 repositorySource = new RepositoryFactory(cache, remoteSource);
    repositoryProvider = !(repositorySource instanceof ai.c_2) ? new ai.c_2<>(repositorySource) : repositorySource;
  }

  @Override
  public SavedLocationRepository getRepository() {
    return repositoryProvider.get();
  }

}
