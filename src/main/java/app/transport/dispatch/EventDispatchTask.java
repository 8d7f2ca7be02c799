/*
 * Performs one dispatch on the executor thread. It finds the backend named by the transport
 * context, lets that backend decorate the event, hands the decorated event to the work scheduler
 * as a ScheduledEventTask, and reports the outcome to the callback: null means scheduled, and an
 * exception means failure.
 */
package app.transport.dispatch;

import androidx.viewpager2.widget.ScheduledEventTask;

import api.ScheduleCallback;

import backends.TransportBackend;

import runtime.TransportContext;
import runtime.TransportEvent;

public final class EventDispatchTask implements Runnable {
    public final DefaultEventDispatcher dispatcher;
    public final TransportContext transportContext;
    public final ScheduleCallback callback;
    public final TransportEvent event;

    public EventDispatchTask(DefaultEventDispatcher dispatcher, TransportContext transportContext, ScheduleCallback callback, TransportEvent event) {
        this.dispatcher = dispatcher;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        final DefaultEventDispatcher dispatcher = this.dispatcher;
        final TransportContext transportContext = this.transportContext;
        final ScheduleCallback callback = this.callback;
        final TransportEvent event = this.event;
        // Failures in lookup, decoration or scheduling are logged as warnings and passed back to
        // the caller.
        try {
            TransportBackend backend = dispatcher.backendRegistry.get(transportContext.getBackendName());
            // An unregistered name is reported, not thrown. For example, a context naming x with
            // no such backend yields an IllegalArgumentException saying backend 'x' is not
            // registered.
            if (backend == null) {
                String errorMsg = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                DefaultEventDispatcher.LOGGER.warning(errorMsg);
                callback.onSchedule(new IllegalArgumentException(errorMsg));
            } else {
                final TransportEvent eventInterceptor = backend.decorate(event);
                dispatcher.workScheduler.schedule(new ScheduledEventTask(dispatcher, transportContext, eventInterceptor));
                // Success is signalled only after schedule returns, so an exception from decorate
                // or schedule reaches the catch below instead of producing a null result.
                callback.onSchedule(null);
            }
        } catch (Exception e) {
            DefaultEventDispatcher.LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
