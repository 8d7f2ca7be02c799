package app.trip.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mo.f0_2;
import mo.h2_2;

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
        this.scheduler = wo.a_2.a();
        this.predicate = predicate;
    }

    @Override
    public Object call(Object o) {
        rx.Observable inner = (rx.Observable) o;
        rx.Observable retried = f0_2.a(inner, new qo.d_2.c_2(new BackoffRetryFunc(this)));
        qo.d_2.b_2 repeatHandler = new qo.d_2.b_2(new TimedRetryFunc(this));
        AtomicReference<wo.a_2> schedulers = wo.a_2.d;
        // Repeats wrap the already retried source, so the error backoff applies within each
        // repeat.
        rx.Observable repeated = rx.Observable.g(new f0_2<>(retried,
                repeatHandler,
                false,
                true,
                oo.j_2.b));
        return rx.Observable.g(new mo.w_2<>(repeated.c, new h2_2<>(predicate)))
                .n(predicate);
    }
}
