/*
 * Builds the saved-location object graph by hand from a context provider, a cache from
 * SwitchingProvider case 0, the REST remote source, and a repository factory fed by the cache and
 * remote-source providers. Every provider is wrapped in DoubleCheck, so each yields a single
 * instance for the component's lifetime. As a result, getRepository() always returns the same
 * repository with the same cache.
 */
package com.zalsalia.rider.savedlocations;

import android.content.Context;

import app.context.AppContextHolder;

import factory.ContextFactory;

public final class SavedLocationComponent implements SavedLocationRepositoryProvider {
  public javax.inject.Provider<Context> contextProvider;
  public javax.inject.Provider<SavedLocationCache> cacheProvider;
  public javax.inject.Provider<SavedLocationRepository.SavedLocationRemoteSource> remoteSourceProvider;
  public javax.inject.Provider<SavedLocationRepository> repositoryProvider;

  public SavedLocationComponent(AppContextHolder contextHolder, Object activityResultRegistry) {
    // Each provider is wrapped in dagger.internal.DoubleCheck unless it already is one.
    javax.inject.Provider contextSource = ContextFactory.create(contextHolder);
    if (!(contextSource instanceof dagger.internal.DoubleCheck)) {
      contextSource = dagger.internal.DoubleCheck.provider(contextSource);
    }
    contextProvider = contextSource;
    SavedLocationListTypeFactory listTypeFactory = SavedLocationListTypeFactory.SavedLocationListTypeFactoryHolder.instance;
    // Index 0 selects the cache branch of SwitchingProvider. The list type factory supplies its
    // second input.
    javax.inject.Provider cacheSource = new SwitchingProvider(contextSource, listTypeFactory, 0);
    this.cacheProvider = !(cacheSource instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(cacheSource) : cacheSource;
    javax.inject.Provider remoteSource = RemoteSourceFactory.RemoteSourceFactoryHolder.instance;
    if (!(remoteSource instanceof dagger.internal.DoubleCheck)) {
      remoteSource = dagger.internal.DoubleCheck.provider(remoteSource);
    }
    remoteSourceProvider = remoteSource;
    javax.inject.Provider<SavedLocationCache> cache = this.cacheProvider;
    // The repository factory gets the already wrapped providers, so the repository receives the
    // component's single cache and single remote source.
    javax.inject.Provider repositorySource = new RepositoryFactory(cache, remoteSource);
    repositoryProvider = !(repositorySource instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(repositorySource) : repositorySource;
  }

  @Override
  public SavedLocationRepository getRepository() {
    return repositoryProvider.get();
  }

}
