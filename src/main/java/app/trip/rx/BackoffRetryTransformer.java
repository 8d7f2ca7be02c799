/*
 * Turns each notification into a BackoffTimerFunc timer through flatMap, and the timer's tick is
 * the signal to resubscribe.
 */
package app.trip.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BackoffRetryTransformer<T> implements rx.Observable.Transformer {

    /**
     * Read and then bumped on each notification, so with a 500 ms delay the waits run 500, 1000
     * and 1500 ms.
     */
    public final AtomicInteger attemptCounter = new AtomicInteger(1);

    public final long delay;
    public final TimeUnit unit;
    public final rx.Scheduler scheduler;

    public BackoffRetryTransformer(long delay, TimeUnit unit, rx.Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Object call(Object o) {
        rx.Observable observable = (rx.Observable) o;
        return observable
                .flatMap(new BackoffTimerFunc(this));
    }
}
