package app.trip.rx;

import java.util.concurrent.TimeUnit;

import mo.a1_2;
import mo.c1_2;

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
        rx.Observable timeoutObservable = rx.Observable.g(new mo.w_2<>(obs.y(owner.subscribeScheduler).c, new a1_2<>(new TimeoutAction(this))));
        rx.Observable timerObservable = obs.K(250L, TimeUnit.MILLISECONDS, timeoutObservable, owner.timeoutScheduler);
        // obs is used once more here, as the second argument to rx.Observable.x.
        return rx.Observable.x(rx.Observable.g(new mo.w_2<>(timerObservable.c, c1_2.a_2.a)), obs);
    }
}
