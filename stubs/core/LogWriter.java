/* Stand-in for the crash reporter's internal logger (Bugsnag Android is served only as an AAR). */
package core;

public interface LogWriter {
}
