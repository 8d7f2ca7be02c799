package app.trip.rx;

public class FallbackOperator<T> implements go.o_2.b_2 {
    @Override
    public Object call_2(Object o) {
        // The incoming subscriber becomes both the child and the downstream of a
        // FallbackSubscriber.
        go.v_2 result = (go.v_2) o;
        return new FallbackSubscriber(this, result, result);
    }
}
