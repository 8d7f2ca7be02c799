/* Stand-in for Play services' completion listener as the Google Pay readiness callback names it (served only as an AAR): told when a task settles. */
package app.tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
