/* Stand-in for Google's data transport runtime (see TransportContext): named by the dispatcher's logger. */
package runtime;

public final class TransportRuntime {
}
