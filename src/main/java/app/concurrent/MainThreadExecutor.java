package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import handler.LooperHandler;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that posts each task to a {@link Handler} bound to the given {@link Looper}.
 */
public class MainThreadExecutor implements Executor {

    /**
     * Tasks go onto the message queue of the given looper and run on that looper's thread.
     */
    public final Handler handler;

    public MainThreadExecutor(Looper main) { this.handler = new LooperHandler(main);}

    @Override public final void execute(Runnable command) {
        // Always queues and returns without running the task here, so tasks run later, in posting
        // order.
        this.handler.post(command);
    }
}
