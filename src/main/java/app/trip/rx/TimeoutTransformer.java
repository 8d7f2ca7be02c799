package app.trip.rx;

public class TimeoutTransformer<T> implements rx.Observable.c_2 {

    public final lo.a_2 fallback;
    public final rx.Scheduler timeoutScheduler;
    public final rx.Scheduler subscribeScheduler;

    /**
     * timeoutScheduler goes to the 250 ms step; subscribeScheduler applies only to the fallback
     * copy.
     */
    public TimeoutTransformer(long timeout, lo.a_2 fallback, rx.Scheduler timeoutScheduler, rx.Scheduler subscribeScheduler) {
        this.fallback = fallback;
        this.timeoutScheduler = timeoutScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public Object call_2(Object o) {
        rx.Observable observable = (rx.Observable) o;
        return observable.A(new TimeoutWithFallbackFunc(this));
    }
}
