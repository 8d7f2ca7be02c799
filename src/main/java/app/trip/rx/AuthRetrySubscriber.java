package app.trip.rx;

import errors.ExpiredTokenException;

/**
 * Turns an expired token into a re-login through AuthRetryOperator's handler; other errors are
 * forwarded unchanged.
 */
public class AuthRetrySubscriber extends rx.Subscriber<Object> {

    public final rx.Subscriber downstream;
    public final AuthRetryOperator authRetry;

    public AuthRetrySubscriber(AuthRetryOperator o, rx.Subscriber child, rx.Subscriber downstream) {
        super(child, true);
        this.authRetry = o;
        this.downstream = downstream;
    }

    @Override
    public void onNext(Object o) {
        if (isUnsubscribed() || downstream.isUnsubscribed()) return;
        downstream.onNext(o);
    }

    @Override
    public void onError(Throwable throwable) {
        if (isUnsubscribed() || downstream.isUnsubscribed()) return;
        handleError(throwable);
    }

    @Override
    public void onCompleted() {
        if (isUnsubscribed() || downstream.isUnsubscribed()) return;
        downstream.onCompleted();
    }

    private void handleError(Throwable throwable) {
        if (throwable instanceof ExpiredTokenException) {
            // downstream completes instead of getting the error, so it never sees the
            // ExpiredTokenException; the handler runs last.
            downstream.onCompleted();
            // Kill the whole chain, and then re-start it by forcing a user login.
            unsubscribe();
            authRetry.errorHandler.call(throwable);
        } else {
            downstream.onError(throwable);
        }
    }
}
