/*
 * Stand-in for Google's data transport runtime (served only as an AAR): where an event goes, named
 * by the backend that sends it.
 */
package runtime;

public final class TransportContext {
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
