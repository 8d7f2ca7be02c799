/*
 * Supplies the application context through a Dagger provider built from an AppContextHolder and
 * wrapped in DoubleCheck, so the first result of get is cached and returned on every later call.
 * Each instance also owns a JourneyStore created together with it.
 */
package app.context;

import android.content.Context;

import app.main.AppServiceLocator;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import factory.ContextFactory;

import journey.JourneyStore;

import store.JourneyComponent;

public final class ContextProviderImpl implements ContextProvider, JourneyComponent {
    public final JourneyStore journeyStore = new JourneyStore();
    public Provider<Context> contextProvider;

    public ContextProviderImpl(AppContextHolder appContextHolder, android.support.v4.media.b_2 appModule) {
        Provider contextFactory = ContextFactory.create(appContextHolder);
        // wrap in a caching provider unless it already is one
        this.contextProvider = !(contextFactory instanceof DoubleCheck) ? DoubleCheck.provider(contextFactory) : contextFactory;
    }

    @Override
    public Context getContext() {
        return this.contextProvider.get();
    }

    @Override
    public JourneyStore getJourneyStore() {
        return journeyStore;
    }

    @Override
    public void attach(AppServiceLocator appServiceLocator) {
    }
}
