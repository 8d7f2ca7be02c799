package app.rider.support;

import android.os.Handler;
import android.os.Looper;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import eventbus.EventBus;
import eventbus.ServiceConfig;
import eventbus.SubscriberRegistry;
import util.ConcurrentUtils;

public enum ListenerRegistry {
    /**
     * This is the single shared instance, and its bus is built with a MainThreadExecutor that
     * posts each runnable to the UI thread.
     */
    INSTANCE(new ServiceConfig("bridj", new MainThreadExecutor(null)));

    public EventBus eventBus;

    public static class MainThreadExecutor implements Executor {
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * The registrar argument is ignored, and null is passed.
         */
        public MainThreadExecutor(AlgorithmRegistrar registrar) {
        }

        @Override
        public void execute(Runnable runnable) {
            this.mainHandler.post(runnable);
        }
    }

    private ListenerRegistry(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Adds each subscriber found on listener to the shared set for its event type, creating the
     * set on first use.
     */
    public void registerListeners(Object listener) {
        SubscriberRegistry registry = this.eventBus.subscriberRegistry;
        Iterator iterator = ((Multimap)registry.findAllSubscribers(listener)).asMap().entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Class type = (Class)entry.getKey();
            Collection subscribers = (Collection)entry.getValue();
            CopyOnWriteArraySet set = (CopyOnWriteArraySet)registry.subscribersByType.get(type);
            if (set == null) {
                CopyOnWriteArraySet newSet = new CopyOnWriteArraySet();
                // putIfAbsent returns the set another thread stored first, or null when newSet
                // went in. Either way one set per type is kept.
                set = (CopyOnWriteArraySet)ConcurrentUtils.getOrCreate(registry.subscribersByType.putIfAbsent(type, newSet), newSet);
            }

            set.addAll(subscribers);
        }
    }
}
