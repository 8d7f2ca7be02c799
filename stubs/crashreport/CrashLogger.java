/*
 * Stand-in for the crash reporter's logger (Bugsnag Android is served only as an AAR): where the
 * configuration reports values it ignores.
 */
package crashreport;

public interface CrashLogger {
    void warn(String message);
}
