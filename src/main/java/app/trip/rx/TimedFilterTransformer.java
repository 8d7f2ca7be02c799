package app.trip.rx;

import java.util.concurrent.TimeUnit;

/*
 * Re-subscribes to the source after errors (with a growing delay) and after completion
 * (with a fixed delay) until an item matches the predicate; only matching items are emitted.
 */
public class TimedFilterTransformer<T> implements rx.Observable.Transformer {

    public final long timeout;
    public final TimeUnit unit;
    public final rx.Scheduler scheduler;
    public final rx.functions.Func1<? super T, Boolean> predicate;

    public TimedFilterTransformer(rx.functions.Func1<? super T, Boolean> predicate) {
        // Fixed at 500 ms: error retries wait 500, 1000, 1500 ms and so on, while repeats after
        // completion wait 500 ms each.
        this.timeout = 500L;
        this.unit = TimeUnit.MILLISECONDS;
        this.scheduler = rx.schedulers.Schedulers.computation();
        this.predicate = predicate;
    }

    @Override
    public Object call(Object o) {
        rx.Observable inner = (rx.Observable) o;
        rx.Observable retried = inner.retryWhen(new BackoffRetryFunc(this));
        // Repeats wrap the already retried source, so the error backoff applies within each
        // repeat.
        rx.Observable repeated = retried.repeatWhen(new TimedRetryFunc(this));
        return repeated.takeUntil(predicate)
                .filter(predicate);
    }
}
