/* Stand-in for Google's data transport runtime (see runtime.TransportContext): a backend that sends events. */
package backends;

import runtime.TransportEvent;

public interface TransportBackend {
    /** The event with what this backend adds to every event it sends. */
    TransportEvent decorate(TransportEvent event);
}
