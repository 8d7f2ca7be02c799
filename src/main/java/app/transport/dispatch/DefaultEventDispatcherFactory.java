/*
 * Dependency-injection factory that builds a DefaultEventDispatcher from five providers. Each get
 * call asks every provider for a value, in the order executor, backend registry, event store,
 * clock and work scheduler, and constructs a new dispatcher from them. This class caches nothing,
 * so whether parts are shared between dispatchers depends on what the providers return.
 */
package app.transport.dispatch;

import backends.BackendRegistry;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import persistence.EventStore;

import javax.inject.Provider;

import time.Clock;

import work.WorkScheduler;

public final class DefaultEventDispatcherFactory implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> backendRegistryProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<WorkScheduler> workSchedulerProvider;

    public DefaultEventDispatcherFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> backendRegistryProvider,
            Provider<EventStore> eventStoreProvider, Provider<Clock> clockProvider,
            Provider<WorkScheduler> workSchedulerProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.clockProvider = clockProvider;
        this.workSchedulerProvider = workSchedulerProvider;
    }

    @Override
    public final Object get() {
        final Provider<Executor> executorProvider = this.executorProvider;
        Executor executor = executorProvider.get();
        Provider<BackendRegistry> backendRegistryProvider = this.backendRegistryProvider;
        BackendRegistry backendRegistry = backendRegistryProvider.get();
        Provider<EventStore> eventStoreProvider = this.eventStoreProvider;
        EventStore eventStore = eventStoreProvider.get();
        Provider<Clock> clockProvider = this.clockProvider;
        Clock clock = clockProvider.get();
        Provider<WorkScheduler> workSchedulerProvider = this.workSchedulerProvider;
        WorkScheduler workScheduler = workSchedulerProvider.get();
        // Argument order matches the DefaultEventDispatcher constructor; the parameters all have
        // different types, so a mix-up would not compile.
        return new DefaultEventDispatcher(executor, backendRegistry,
                        eventStore, clock, workScheduler);
    }
}
