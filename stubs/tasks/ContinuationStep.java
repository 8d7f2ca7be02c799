/*
 * Stand-in for Play services' success continuation (served only as an AAR): the next step run on
 * a task's result, giving the next task.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public interface ContinuationStep {
    Task onSuccess(Object result);
}
