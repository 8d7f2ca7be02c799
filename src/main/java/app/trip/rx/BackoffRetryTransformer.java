package app.trip.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * BackoffRetryFunc builds a new instance on each call, so every chain starts its own count.
 */
public class BackoffRetryTransformer<T> implements go.o_2.c_2 {

    /**
     * Starts at 1 so the first wait equals delay; it is never reset within one instance.
     */
    public final AtomicInteger attemptCounter = new AtomicInteger(1);

    public final long delay;
    public final TimeUnit unit;
    public final go.s_2 scheduler;

    public BackoffRetryTransformer(long delay, TimeUnit unit, go.s_2 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Object call_2(Object o) {
        go.o_2 observable = (go.o_2) o;
        return observable
                .p(new BackoffTimerFunc(this));
    }
}
