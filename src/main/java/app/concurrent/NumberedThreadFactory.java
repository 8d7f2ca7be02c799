/*
 * Creates threads from the JDK default factory, each running the submitted task wrapped in a
 * PriorityRunnable with argument 1, and names each thread with the base name plus a counter that
 * belongs to this factory.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.PriorityRunnable;

public class NumberedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String name;
    public final AtomicInteger threadCount;

    public NumberedThreadFactory(String n) {
        this.threadCount = new AtomicInteger();
        this.defaultFactory = Executors.defaultThreadFactory();
        this.name = n;
    }

    @Override public final Thread newThread(Runnable r) {
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(r, 1));

        // getAndIncrement keeps names unique per factory even with concurrent callers: the base
        // "pool" yields "pool[0]", then "pool[1]". A null base becomes the text "null[0]".
        thread.setName(this.name + "[" + this.threadCount.getAndIncrement() + "]");

        return thread;
    }
}
