package app.trip.rx;

import errors.ExpiredTokenException;

/**
 * Unlike ErrorFilterSubscriber, the callbacks here check only downstream's c.d, not this
 * subscriber's own.
 */
public class FallbackSubscriber extends rx.Subscriber<Object> {

    public final rx.Subscriber downstream;

    public FallbackSubscriber(FallbackOperator o, rx.Subscriber child, rx.Subscriber downstream) {
        super(child, true);
        this.downstream = downstream;
    }

    @Override
    public void S(Object o) {
        if (downstream.c.d) return;
        downstream.S(o);
    }

    @Override
    public void c(Throwable throwable) {
        if (downstream.c.d) return;
        // Nothing follows handleError, so a replaced error ends here without any call to
        // downstream.d().
        handleError(throwable);
    }

    @Override
    public void d() {
        if (downstream.c.d) return;
        downstream.d();
    }

    // Only an expired token is passed on as an error; anything else becomes a null item.
    private void handleError(Throwable throwable) {
        if (throwable instanceof ExpiredTokenException) {
            downstream.c(throwable);
        } else {
            downstream.S(null);
        }
    }
}
