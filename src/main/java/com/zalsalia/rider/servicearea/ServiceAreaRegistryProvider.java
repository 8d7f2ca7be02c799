/*
 * Builds the service-area registry through Dagger's Factory contract, taking the Context from the
 * injected provider.
 */
package com.zalsalia.rider.servicearea;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the service-area registry for the context the provider gives.
 */
public final class ServiceAreaRegistryProvider implements Factory<ServiceAreaRegistry> {
    public final Provider<Context> contextProvider;
    public final int kind;

    public ServiceAreaRegistryProvider(Provider<Context> contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public ServiceAreaRegistry get() {
        // No instance is kept: each get makes a new registry with its own loader and loaded and
        // backup flags, and asks the provider for the context again.
        return new ServiceAreaRegistry(contextProvider.get());
    }
}
