/*
 * Stand-in for the crash-reporting SDK's error reporter (not served as a jar; a reporting
 * service): the type the app's service locator keeps.
 */
package reporting;

public interface ErrorReporter {
}
