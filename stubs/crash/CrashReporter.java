/*
 * Stand-in for the crash-reporting SDK (Bugsnag-like; not served as a jar, a reporting service):
 * keeps the metadata and user the app sets, to go with reports it never sends, and the one client
 * that the application starts.
 */
package crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    /** Guards the start of the one client. */
    public static final Object lock = new Object();
    public static ReportClient client;

    public final Map<String, Object> metadata = new ConcurrentHashMap<>();
    public volatile String userId;
    public volatile String userEmail;
    public volatile String userName;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public static ReportClient getClient() {
        if (client == null) {
            throw new IllegalStateException("The crash reporter has not been started");
        }
        return client;
    }

    /** Files a warning: it is logged with its details and the breadcrumbs, and sent nowhere. */
    public static void report(Throwable error, app.rider.support.WarningReport report) {
        report.logger.reportWarning(report.tag, report.message + " " + report.details, error);
    }

    public void addMetadata(String section, String key, Object value) {
        metadata.put(section + "." + key, value);
    }

    public void setUser(String id, String email, String name) {
        userId = id;
        userEmail = email;
        userName = name;
    }
}
