/*
 * Publishes the source and hands the shared stream to TimeoutWithFallbackFunc, which runs fallback
 * once 250 ms pass without an item, timed on timeoutScheduler.
 */
package app.trip.rx;

public class TimeoutTransformer<T> implements rx.Observable.Transformer {

    public final rx.functions.Action0 fallback;
    public final rx.Scheduler timeoutScheduler;
    public final rx.Scheduler subscribeScheduler;

    public TimeoutTransformer(long timeout, rx.functions.Action0 fallback, rx.Scheduler timeoutScheduler, rx.Scheduler subscribeScheduler) {
        this.fallback = fallback;
        this.timeoutScheduler = timeoutScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public Object call(Object o) {
        rx.Observable observable = (rx.Observable) o;
        // publish lets the function use the source twice while subscribing upstream only once.
        return observable.publish(new TimeoutWithFallbackFunc(this));
    }
}
