package com.zalsalia.rider.servicearea;

import android.content.Context;

import scope.CachingProvider;
import javax.inject.Provider;
import modules.ContextModule;
import app.context.AppContextHolder;

/**
 * Each provider is wrapped in CachingProvider only when it is not one already, so it is never
 * wrapped twice.
 */
public final class ServiceAreaRegistryFactory implements ServiceAreaProvider {
    public Provider<Context> contextProvider;
    public Provider<ServiceAreaRegistry> serviceAreaRegistryProvider;

    public ServiceAreaRegistryFactory(AppContextHolder appContextHolder,
                                      androidx.appcompat.widget.c_2 optionsComponentPresenterHelper) {
        Provider provider = ContextModule.provideContext(appContextHolder);
        if (!(provider instanceof CachingProvider)) {
            provider = new CachingProvider<>(provider);
        }
        this.contextProvider = provider;

        // The registry provider is built on the wrapped context provider.
        Provider registryProvider = new ServiceAreaRegistryProvider(provider, 0);
        this.serviceAreaRegistryProvider =
                !(registryProvider instanceof CachingProvider) ? new CachingProvider<>(registryProvider) : registryProvider;
    }

    public ServiceAreaRegistry getServiceAreaRegistry() {
        return serviceAreaRegistryProvider.get();
    }
}
