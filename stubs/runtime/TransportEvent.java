/* Stand-in for Google's data transport runtime (see TransportContext): an event to send, with its payload. */
package runtime;

public final class TransportEvent {
    public final String payload;

    public TransportEvent(String payload) {
        this.payload = payload;
    }
}
