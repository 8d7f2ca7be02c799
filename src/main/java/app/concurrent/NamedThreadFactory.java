/*
 * Creates threads from the JDK default factory, each running the submitted task wrapped in a
 * PriorityRunnable with argument 1, and gives every thread the same fixed name.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import tasks.PriorityRunnable;

import com.google.common.base.Preconditions;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String name;

    public NamedThreadFactory(String n) {
        this.defaultFactory = Executors.defaultThreadFactory();

        // A null name fails here with a NullPointerException, so no thread is ever created with a
        // null name.
        Preconditions.checkNotNull(n, "Name must not be null");

        this.name = n;
    }
    @Override public final Thread newThread(Runnable r) {
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(r, 1));

        thread.setName(this.name);

        return thread;
    }
}
