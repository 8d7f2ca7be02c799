package app.trip.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Turns each notification into a fixed wait of delay in unit on scheduler, for example 500 ms
 * every time when built by TimedFilterTransformer.
 */
public class TimedRetryTransformer<T> implements go.o_2.c_2 {

    public final long delay;
    public final TimeUnit unit;
    public final go.s_2 scheduler;

    public TimedRetryTransformer(long delay, TimeUnit unit, go.s_2 scheduler) {
        new AtomicInteger(1);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Object call_2(Object o) {
        go.o_2 observable = (go.o_2) o;
        return observable
                .p(new TimerFunc(this));
    }
}
