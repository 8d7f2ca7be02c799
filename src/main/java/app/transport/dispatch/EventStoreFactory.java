/*
 * Dependency-injection factory producing a LocalEventStore. Each get call fetches a value from all
 * four providers and builds a new store from the context, clock and config.
 */
package app.transport.dispatch;

import android.content.Context;

import dagger.internal.Factory;

import migration.MigrationSet;

import persistence.EventStoreConfig;
import persistence.LocalEventStore;

import javax.inject.Provider;

import time.Clock;

public final class EventStoreFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<EventStoreConfig> configProvider;
    public final Provider<MigrationSet> migrationProvider;

    public EventStoreFactory(Provider<Context> provider, Provider<Clock> provider2, Provider<EventStoreConfig> provider3, Provider<MigrationSet> provider4) {
        contextProvider = provider;
        clockProvider = provider2;
        configProvider = provider3;
        migrationProvider = provider4;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Clock clock = clockProvider.get();
        EventStoreConfig config = configProvider.get();
        MigrationSet migrations = migrationProvider.get();
        // Each call constructs a fresh store because this class keeps no instance; the result is
        // typed Object, following the raw Factory interface.
        return new LocalEventStore(context, clock, config);
    }
}
