/*
 * Maps every notification through TimerFunc to a timer of the same fixed delay, so unlike the
 * backoff variant each wait is equal, for example 500, 500 and 500 ms.
 */
package app.trip.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TimedRetryTransformer<T> implements rx.Observable.Transformer {

    public final long delay;
    public final TimeUnit unit;
    public final rx.Scheduler scheduler;

    public TimedRetryTransformer(long delay, TimeUnit unit, rx.Scheduler scheduler) {
        new AtomicInteger(1);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Object call(Object o) {
        rx.Observable observable = (rx.Observable) o;
        return observable
                .flatMap(new TimerFunc(this));
    }
}
