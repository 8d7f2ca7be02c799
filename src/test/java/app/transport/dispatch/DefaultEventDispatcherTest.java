/*
 * Builds a DefaultEventDispatcher from lambdas: an executor that runs work at once, a lookup of
 * backends by name, a store that records each context and event in kept, a clock fixed at zero and
 * a scheduler that queues jobs in scheduled. A dispatch for a known backend decorates the event,
 * queues one job and reports null to its callback. An unknown name or a backend that throws while
 * decorating is reported with its exception, and nothing is queued.
 */
package app.transport.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import backends.TransportBackend;

import org.junit.Test;

import runtime.TransportContext;
import runtime.TransportEvent;

import java.util.ArrayList;
import java.util.List;

public class DefaultEventDispatcherTest {
    private final List<Runnable> scheduled = new ArrayList<>();
    private final List<Object[]> kept = new ArrayList<>();
    /** What each dispatch told its caller: null when scheduled, else why not. */
    private final List<Exception> told = new ArrayList<>();
    private final TransportEvent stamped = new TransportEvent();
    /** Sends through "cct", which stamps each event; "broken" fails as it decorates. */
    private final TransportBackend cct = event -> stamped;
    private final DefaultEventDispatcher dispatcher = new DefaultEventDispatcher(Runnable::run,
            name -> name.equals("cct") ? cct : name.equals("broken") ? event -> {
                throw new IllegalStateException("no network");
            } : null,
            (context, event) -> kept.add(new Object[] {context, event}), () -> 0L, scheduled::add);

    @Test
    public void anEventForARegisteredBackendIsDecoratedAndKeptAndOthersAreDroppedWithTheCallerTold() {
        TransportContext toCct = new TransportContext("cct");
        dispatcher.dispatch(toCct, new TransportEvent(), told::add);
        assertEquals(1, scheduled.size());
        // Running the queued job is what puts the context and decorated event into kept.
        scheduled.get(0).run();
        assertSame(toCct, kept.get(0)[0]);
        assertSame(stamped, kept.get(0)[1]);

        dispatcher.dispatch(new TransportContext("unknown"), new TransportEvent(), told::add);
        dispatcher.dispatch(new TransportContext("broken"), new TransportEvent(), told::add);
        // The two failed dispatches add no job and store nothing, so both counts stay at one.
        assertEquals(1, scheduled.size());
        assertEquals(1, kept.size());
        // The told list is in dispatch order: null for the scheduled event, then the
        // not-registered message, then the backend's own exception.
        assertNull(told.get(0));
        assertEquals("Transport backend 'unknown' is not registered", told.get(1).getMessage());
        assertEquals("no network", told.get(2).getMessage());
    }
}
