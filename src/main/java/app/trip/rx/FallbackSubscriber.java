package app.trip.rx;

import errors.ExpiredTokenException;

/**
 * Unlike ErrorFilterSubscriber, the callbacks here check only downstream's isUnsubscribed(), not this
 * subscriber's own.
 */
public class FallbackSubscriber extends rx.Subscriber<Object> {

    public final rx.Subscriber downstream;

    public FallbackSubscriber(FallbackOperator o, rx.Subscriber child, rx.Subscriber downstream) {
        super(child, true);
        this.downstream = downstream;
    }

    @Override
    public void onNext(Object o) {
        if (downstream.isUnsubscribed()) return;
        downstream.onNext(o);
    }

    @Override
    public void onError(Throwable throwable) {
        if (downstream.isUnsubscribed()) return;
        // Nothing follows handleError, so a replaced error ends with handleError's call to
        // downstream.onCompleted().
        handleError(throwable);
    }

    @Override
    public void onCompleted() {
        if (downstream.isUnsubscribed()) return;
        downstream.onCompleted();
    }

    // Only an expired token is passed on as an error; anything else becomes a null item.
    private void handleError(Throwable throwable) {
        if (throwable instanceof ExpiredTokenException) {
            downstream.onError(throwable);
        } else {
            downstream.onNext(null);
            downstream.onCompleted();
        }
    }
}
