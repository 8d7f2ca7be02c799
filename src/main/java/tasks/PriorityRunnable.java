package tasks;

import android.os.Process;

/**
 * Runs the task at the given thread priority, on the thread that runs this.
 */
public class PriorityRunnable implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
