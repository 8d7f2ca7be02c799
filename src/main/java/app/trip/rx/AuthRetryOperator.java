package app.trip.rx;

public class AuthRetryOperator<T> implements rx.Observable.b_2 {
    public final lo.b_2<Throwable> errorHandler;

    public AuthRetryOperator(lo.b_2<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Each subscription gets its own AuthRetrySubscriber, sharing this operator's errorHandler.
     */
    @Override
    public Object call_2(Object o) {
        rx.Subscriber result = (rx.Subscriber) o;
        return new AuthRetrySubscriber(this, result, result);
    }
}
