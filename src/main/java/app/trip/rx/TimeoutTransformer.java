package app.trip.rx;

public class TimeoutTransformer<T> implements go.o_2.c_2 {

    public final lo.a_2 fallback;
    public final go.s_2 timeoutScheduler;
    public final go.s_2 subscribeScheduler;

    /**
     * timeoutScheduler goes to the 250 ms step; subscribeScheduler applies only to the fallback
     * copy.
     */
    public TimeoutTransformer(long timeout, lo.a_2 fallback, go.s_2 timeoutScheduler, go.s_2 subscribeScheduler) {
        this.fallback = fallback;
        this.timeoutScheduler = timeoutScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public Object call_2(Object o) {
        go.o_2 observable = (go.o_2) o;
        return observable.A(new TimeoutWithFallbackFunc(this));
    }
}
