/*
 * Stand-in for the crash-reporting SDK's service handle (not served as a jar; a reporting
 * service): the type of a field the app's service locator keeps.
 */
package reporting;

public final class ServiceHandle {
}
