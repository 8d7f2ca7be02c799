/*
 * Builds the providers that supply a ServiceAreaRegistry. A context provider from ContextFactory
 * is memoized through DoubleCheck. A ServiceAreaRegistryProvider built on that context provider is
 * memoized the same way. getServiceAreaRegistry reads the memoized provider, so each factory hands
 * out one registry.
 */
package com.zalsalia.rider.servicearea;

import android.content.Context;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import factory.ContextFactory;
import app.context.AppContextHolder;

/**
 * Each provider is wrapped in DoubleCheck only when it is not one already, so it is never
 * wrapped twice.
 */
public final class ServiceAreaRegistryFactory implements ServiceAreaProvider {
    public Provider<Context> contextProvider;
    public Provider<ServiceAreaRegistry> serviceAreaRegistryProvider;

    public ServiceAreaRegistryFactory(AppContextHolder appContextHolder,
                                      Object optionsComponentPresenterHelper) {
        Provider provider = ContextFactory.create(appContextHolder);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        this.contextProvider = provider;

        // The registry provider receives the already memoized context provider, not the raw one.
        Provider registryProvider = new ServiceAreaRegistryProvider(provider, 0);
        this.serviceAreaRegistryProvider =
                !(registryProvider instanceof DoubleCheck) ? DoubleCheck.provider(registryProvider) : registryProvider;
    }

    public ServiceAreaRegistry getServiceAreaRegistry() {
        // The first call creates the registry; later calls return the cached instance.
        return serviceAreaRegistryProvider.get();
    }
}
