/*
 * Lifts a stream by wrapping each subscriber in an ErrorFilterSubscriber, which reports some
 * errors to errorHandler and still forwards every error downstream.
 */
package app.trip.rx;

public class ErrorFilterOperator<T> implements rx.Observable.Operator {
    public final rx.functions.Action1<Throwable> errorHandler;

    public ErrorFilterOperator(rx.functions.Action1<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public Object call(Object o) {
        rx.Subscriber result = (rx.Subscriber) o;
        return new ErrorFilterSubscriber(this, result, result);
    }
}
