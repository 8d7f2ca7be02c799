/*
 * Stand-in for RxJava's blocking subscriber (internal to rx.observables.BlockingObservable, not
 * public API): it keeps the last value or the error, then opens the latch.
 */
package operators;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

public class LatchSubscriber extends Subscriber<Object> {
    public final CountDownLatch latch;
    public final AtomicReference<Object> error;
    public final AtomicReference<Object> value;

    public LatchSubscriber(CountDownLatch latch, AtomicReference error, AtomicReference value) {
        this.latch = latch;
        this.error = error;
        this.value = value;
    }

    @Override
    public void onNext(Object next) {
        value.set(next);
    }

    @Override
    public void onError(Throwable e) {
        error.set(e);
        latch.countDown();
    }

    @Override
    public void onCompleted() {
        latch.countDown();
    }
}
