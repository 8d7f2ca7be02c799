/* Stand-in for Google's data transport runtime (see runtime.TransportContext): how many events a store keeps. */
package persistence;

public final class EventStoreConfig {
    public final int maxEvents;

    public EventStoreConfig(int maxEvents) {
        this.maxEvents = maxEvents;
    }
}
