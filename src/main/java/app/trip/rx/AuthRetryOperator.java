/*
 * Lifts a stream by wrapping each downstream subscriber in an AuthRetrySubscriber, which completes
 * it and calls errorHandler when an ExpiredTokenException arrives.
 */
package app.trip.rx;

public class AuthRetryOperator<T> implements rx.Observable.Operator {
    public final rx.functions.Action1<Throwable> errorHandler;

    public AuthRetryOperator(rx.functions.Action1<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public Object call(Object o) {
        rx.Subscriber result = (rx.Subscriber) o;
        return new AuthRetrySubscriber(this, result, result);
    }
}
