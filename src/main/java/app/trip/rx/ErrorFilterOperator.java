package app.trip.rx;

public class ErrorFilterOperator<T> implements rx.Observable.b_2 {
    public final lo.b_2<Throwable> errorHandler;

    public ErrorFilterOperator(lo.b_2<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * The new subscriber gets the same subscriber as both its child and its forwarding target.
     */
    @Override
    public Object call_2(Object o) {
        rx.Subscriber result = (rx.Subscriber) o;
        return new ErrorFilterSubscriber(this, result, result);
    }
}
