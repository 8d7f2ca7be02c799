package android.support.v4.media;

import rx.Subscriber;
import rx.exceptions.OnErrorNotImplementedException;

/**
 * The subscriber the presenters hand their streams to: S gets each value, c an error, d the end.
 * An error that c does not handle is thrown on, as RxJava does for a subscriber without one.
 */
public abstract class e_2 extends Subscriber<Object> {
    @Override
    public final void onNext(Object value) {
        S(value);
    }

    @Override
    public final void onError(Throwable error) {
        c(error);
    }

    @Override
    public final void onCompleted() {
        d();
    }

    public void S(Object value) {
    }

    public void c(Throwable error) {
        throw new OnErrorNotImplementedException(error);
    }

    public void d() {
    }
}
