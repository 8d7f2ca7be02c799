/*
 * Stand-in for the crash-reporting SDK's error reporter (not served as a jar; a reporting
 * service): made by the app's service locator; it reports nowhere.
 */
package reporting;

public final class ErrorReporterImpl implements ErrorReporter {
    public ErrorReporterImpl(Object module) {
    }
}
