package app.trip.rx;

import java.util.concurrent.TimeUnit;


public class TimeoutWithFallbackFunc implements rx.functions.Func1<rx.Observable, rx.Observable> {
    public final TimeoutTransformer owner;

    public TimeoutWithFallbackFunc(TimeoutTransformer owner) {
        this.owner = owner;
    }

    // After 250 ms the source is switched to a copy that runs the fallback action
    @Override
    public rx.Observable call(rx.Observable obs) {
        // TimeoutAction is attached only to this copy, not to obs, and the copy subscribes on
        // subscribeScheduler.
        rx.Observable timeoutObservable = obs.doOnSubscribe(new TimeoutAction(this)).subscribeOn(owner.subscribeScheduler);
        rx.Observable timerObservable = obs.timeout(250L, TimeUnit.MILLISECONDS, timeoutObservable, owner.timeoutScheduler);
        // obs is used once more here, as the second argument to rx.Observable.x.
        return rx.Observable.merge(timerObservable.ignoreElements(), obs);
    }
}
