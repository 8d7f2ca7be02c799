/* Stand-in for Google's data transport runtime (see runtime.TransportContext): the backends by name. */
package backends;

public interface BackendRegistry {
    /** The backend registered under the name, or null. */
    TransportBackend get(String backendName);
}
