/*
 * Contract for handing a transport event to its backend, with the result reported later through
 * the callback.
 */
package app.transport.dispatch;

import api.ScheduleCallback;

import runtime.TransportContext;
import runtime.TransportEvent;

public interface EventDispatcher {
    void dispatch(TransportContext transportContext, TransportEvent event,
            ScheduleCallback callback);
}
