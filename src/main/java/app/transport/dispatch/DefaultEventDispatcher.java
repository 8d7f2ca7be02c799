/*
 * Accepts a transport event for dispatch and returns at once. The lookup, decoration and
 * scheduling run later on the injected executor as an EventDispatchTask, which reports the outcome
 * through the callback.
 */
package app.transport.dispatch;

import api.ScheduleCallback;

import backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import persistence.EventStore;

import runtime.TransportContext;
import runtime.TransportEvent;
import runtime.TransportRuntime;

import time.Clock;

import work.WorkScheduler;

public class DefaultEventDispatcher implements EventDispatcher {
    /**
     * Shared with EventDispatchTask, which logs its warnings here; the logger is named after
     * TransportRuntime, not after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final Clock clock;
    public final WorkScheduler workScheduler;

    public DefaultEventDispatcher(Executor executor, BackendRegistry backendRegistry,
            EventStore eventStore, Clock clock,
            WorkScheduler workScheduler) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
    }

    @Override
    public void dispatch(TransportContext transportContext, TransportEvent event, ScheduleCallback callback) {
        // The callback may therefore run on an executor thread, after dispatch has returned.
        executor.execute(new EventDispatchTask(this, transportContext, callback, event));
    }
}
