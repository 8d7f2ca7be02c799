/* Stand-in for Google's data transport runtime (see runtime.TransportContext): events kept until they are sent. */
package persistence;

import runtime.TransportContext;
import runtime.TransportEvent;

public interface EventStore {
    void persist(TransportContext transportContext, TransportEvent event);
}
