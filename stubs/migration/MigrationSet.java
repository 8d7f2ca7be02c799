/* Stand-in for Google's data transport runtime (see runtime.TransportContext): the event store's schema steps. */
package migration;

public final class MigrationSet {
}
