/*
 * Wraps each subscriber in a FallbackSubscriber; the operator itself holds no state.
 */
package app.trip.rx;

public class FallbackOperator<T> implements rx.Observable.Operator {
    @Override
    public Object call(Object o) {
        rx.Subscriber result = (rx.Subscriber) o;
        return new FallbackSubscriber(this, result, result);
    }
}
