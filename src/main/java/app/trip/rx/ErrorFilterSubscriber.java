/*
 * Forwards items, completion and errors to one downstream subscriber, and on an error first offers
 * it to the operator's errorHandler unless its type is excluded. The operator passes the same
 * subscriber as both child and downstream.
 */
package app.trip.rx;

import errors.ExpiredTokenException;
import errors.NetworkException;

import java.util.concurrent.TimeoutException;

public class ErrorFilterSubscriber extends rx.Subscriber<Object> {

    public final rx.Subscriber downstream;
    public final ErrorFilterOperator errorFilter;

    public ErrorFilterSubscriber(ErrorFilterOperator o, rx.Subscriber child, rx.Subscriber downstream) {
        // Sharing the child's subscription list means that unsubscribing either subscriber also
        // unsubscribes the other.
        super(child, true);
        this.errorFilter = o;
        this.downstream = downstream;
    }

    @Override
    public void onNext(Object o) {
        // Every callback is dropped once either this subscriber's isUnsubscribed() or downstream's isUnsubscribed() is set.
        if (isUnsubscribed() || downstream.isUnsubscribed()) return;
        downstream.onNext(o);
    }

    @Override
    public void onError(Throwable throwable) {
        if (isUnsubscribed() || downstream.isUnsubscribed()) return;
        handleError(throwable);
        // Runs after handleError, so the handler sees the error first; a null throwable skips the
        // handler but is still forwarded.
        downstream.onError(throwable);
    }

    @Override
    public void onCompleted() {
        if (isUnsubscribed() || downstream.isUnsubscribed()) return;
        downstream.onCompleted();
    }

    // Network, timeout and expired-token errors are not passed to the error handler
    private void handleError(Throwable throwable) {
        if (throwable != null
                && !(throwable instanceof NetworkException)
                && !(throwable instanceof TimeoutException)
                && !(throwable instanceof ExpiredTokenException)) {
            errorFilter.errorHandler.call(throwable);
        }
    }
}
