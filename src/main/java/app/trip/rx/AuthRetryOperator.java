package app.trip.rx;

public class AuthRetryOperator<T> implements go.o_2.b_2 {
    public final lo.b_2<Throwable> errorHandler;

    public AuthRetryOperator(lo.b_2<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Each subscription gets its own AuthRetrySubscriber, sharing this operator's errorHandler.
     */
    @Override
    public Object call_2(Object o) {
        go.v_2 result = (go.v_2) o;
        return new AuthRetrySubscriber(this, result, result);
    }
}
