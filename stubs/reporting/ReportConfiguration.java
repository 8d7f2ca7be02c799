/*
 * Stand-in for the crash-reporting SDK's configuration (Bugsnag-like; a reporting service, not
 * served as a jar): it carries the settings the client starts with.
 */
package reporting;

public class ReportConfiguration {
    public final Object settings;

    public ReportConfiguration(Object settings) {
        this.settings = settings;
    }
}
