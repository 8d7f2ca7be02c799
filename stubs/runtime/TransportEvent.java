/* Stand-in for Google's data transport runtime (see TransportContext): an event to send. */
package runtime;

public final class TransportEvent {
}
