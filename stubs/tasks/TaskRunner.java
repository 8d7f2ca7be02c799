/* Stand-in for the crash reporter's background task runner (Bugsnag Android is served only as an AAR). */
package tasks;

public interface TaskRunner {
}
