/*
 * Stand-in for the crash-reporting SDK's client (Bugsnag-like; a reporting service, not served as
 * a jar): it holds the configuration it was started with and logs to logcat; it sends nothing.
 */
package crash;

import android.content.Context;
import android.util.Log;

import reporting.ReportConfiguration;

public class ReportClient {
    public final Context context;
    public final ReportConfiguration configuration;
    public final Logger logger = new Logger();

    public ReportClient(Context context, ReportConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public static class Logger {
        public void warn(String message) {
            Log.w("CrashReporter", message);
        }
    }
}
