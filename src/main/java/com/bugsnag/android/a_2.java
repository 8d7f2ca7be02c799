/*
 * Stores six collaborators passed to the constructor in public final fields for other code to
 * read. These are a Store, a d_2, a task executor, a log writer, a delivery handler and a
 * background task runner. No behaviour is added to core.BaseModule.
 */
package com.bugsnag.android;

import core.DeliveryHandler;
import core.Store;

public class a_2 extends core.BaseModule {
    public a_2(Store storage,
                      d_2 deps,
                      tasks.TaskExecutor executor,
                      core.LogWriter logger,
                      DeliveryHandler deliveryHandler,
                      tasks.TaskRunner backgroundTasks) {
        this.a = storage;
        this.b = deps;
        this.c = executor;
        // The logger goes to e and the delivery handler to d, so the field letters do not follow
        // parameter order.
        this.e = logger;
        this.d = deliveryHandler;
        this.f = backgroundTasks;
    }
    public final Store a;
    public final d_2 b;
    public final tasks.TaskExecutor c;
    public final core.LogWriter e;
    public final DeliveryHandler d;
    public final tasks.TaskRunner f;
}
