/*
 * Stand-in for Google's data transport runtime's event store (see runtime.TransportContext), kept
 * in memory rather than in its database: each event with its destination and the time it was kept,
 * the oldest dropped beyond the configured number.
 */
package persistence;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

import runtime.TransportContext;
import runtime.TransportEvent;
import time.Clock;

public final class LocalEventStore implements EventStore {
    private final Clock clock;
    private final EventStoreConfig config;
    private final Deque<Object[]> events = new ArrayDeque<>();

    public LocalEventStore(Context context, Clock clock, EventStoreConfig config) {
        this.clock = clock;
        this.config = config;
    }

    @Override
    public synchronized void persist(TransportContext transportContext, TransportEvent event) {
        events.addLast(new Object[] {transportContext, event, clock.getTime()});
        while (events.size() > config.maxEvents) {
            events.removeFirst();
        }
    }
}
