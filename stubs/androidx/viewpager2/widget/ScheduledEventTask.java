/*
 * Stand-in for Google's data transport runtime's scheduled step (see runtime.TransportContext),
 * under the name the code uses: keeps the event in the dispatcher's store for its destination.
 */
package androidx.viewpager2.widget;

import app.transport.dispatch.DefaultEventDispatcher;

import runtime.TransportContext;
import runtime.TransportEvent;

public final class ScheduledEventTask implements Runnable {
    private final DefaultEventDispatcher dispatcher;
    private final TransportContext transportContext;
    private final TransportEvent event;

    public ScheduledEventTask(DefaultEventDispatcher dispatcher, TransportContext transportContext, TransportEvent event) {
        this.dispatcher = dispatcher;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public void run() {
        dispatcher.eventStore.persist(transportContext, event);
    }
}
