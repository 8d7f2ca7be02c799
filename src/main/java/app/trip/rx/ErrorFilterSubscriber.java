package app.trip.rx;

import errors.ExpiredTokenException;
import errors.NetworkException;

import java.util.concurrent.TimeoutException;

/**
 * Reports selected errors to ErrorFilterOperator's handler and still forwards every error
 * downstream.
 */
public class ErrorFilterSubscriber extends rx.Subscriber<Object> {

    public final rx.Subscriber downstream;
    public final ErrorFilterOperator errorFilter;

    public ErrorFilterSubscriber(ErrorFilterOperator o, rx.Subscriber child, rx.Subscriber downstream) {
        super(child, true);
        this.errorFilter = o;
        this.downstream = downstream;
    }

    @Override
    public void S(Object o) {
        // Every callback is dropped once either this subscriber's c.d or downstream's c.d is set.
        if (c.d || downstream.c.d) return;
        downstream.S(o);
    }

    @Override
    public void c(Throwable throwable) {
        if (c.d || downstream.c.d) return;
        // The handler runs before downstream receives the error.
        handleError(throwable);
        downstream.c(throwable);
    }

    @Override
    public void d() {
        if (c.d || downstream.c.d) return;
        downstream.d();
    }

    // Network, timeout and expired-token errors are not passed to the error handler
    private void handleError(Throwable throwable) {
        // A null throwable is skipped; instanceof also excludes subclasses of the three types.
        if (throwable != null
                && !(throwable instanceof NetworkException)
                && !(throwable instanceof TimeoutException)
                && !(throwable instanceof ExpiredTokenException)) {
            errorFilter.errorHandler.call(throwable);
        }
    }
}
