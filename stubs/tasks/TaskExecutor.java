/* Stand-in for the crash reporter's task executor (Bugsnag Android is served only as an AAR). */
package tasks;

public interface TaskExecutor {
}
