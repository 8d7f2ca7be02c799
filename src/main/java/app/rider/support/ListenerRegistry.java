/*
 * Holds the app's single event bus as an enum constant. Events posted to it reach subscribers
 * through an executor that posts each call to the main looper, so handlers run on the UI thread.
 */
package app.rider.support;

import android.os.Handler;
import android.os.Looper;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;

import java.util.concurrent.Executor;

public enum ListenerRegistry {
    INSTANCE(new AsyncEventBus("bridj", new MainThreadExecutor(null)));

    public EventBus bus;

    public static class MainThreadExecutor implements Executor {
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        public MainThreadExecutor(AlgorithmRegistrar registrar) {
        }

        @Override
        public void execute(Runnable runnable) {
            // Posting queues the call, so delivery happens after the posting code returns, even on
            // the main thread.
            this.mainHandler.post(runnable);
        }
    }

    private ListenerRegistry(EventBus eventBus) {
        this.bus = eventBus;
    }

    /**
     * Adds each subscriber method found on listener to the bus.
     */
    public void registerListeners(Object listener) {
        this.bus.register(listener);
    }
}
