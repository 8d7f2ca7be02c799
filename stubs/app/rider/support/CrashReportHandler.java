/*
 * Stand-in for the crash-reporting SDK's uncaught-exception handler (Bugsnag-like; a reporting
 * service, not served as a jar): it logs the crash and hands it on to the handler it replaced.
 */
package app.rider.support;

import android.util.Log;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public CrashReportHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("CrashReporter", "Uncaught exception on " + thread.getName(), error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
