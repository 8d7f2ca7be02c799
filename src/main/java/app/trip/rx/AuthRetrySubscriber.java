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
    public void S(Object o) {
        if (c.d || downstream.c.d) return;
        downstream.S(o);
    }

    @Override
    public void c(Throwable throwable) {
        if (c.d || downstream.c.d) return;
        handleError(throwable);
    }

    @Override
    public void d() {
        if (c.d || downstream.c.d) return;
        downstream.d();
    }

    private void handleError(Throwable throwable) {
        if (throwable instanceof ExpiredTokenException) {
            // downstream gets d() instead of the error, so it never sees the
            // ExpiredTokenException; the handler runs last.
            downstream.d();
            // Kill the whole chain, and then re-start it by forcing a user login.
            c.b();
            authRetry.errorHandler.call(throwable);
        } else {
            downstream.c(throwable);
        }
    }
}
