package app.trip.rx;

import java.util.concurrent.TimeUnit;

import mo.a1_2;
import mo.c1_2;

public class TimeoutWithFallbackFunc implements lo.f_2<go.o_2, go.o_2> {
    public final TimeoutTransformer owner;

    public TimeoutWithFallbackFunc(TimeoutTransformer owner) {
        this.owner = owner;
    }

    // After 250 ms the source is switched to a copy that runs the fallback action
    @Override
    public go.o_2 call_2(go.o_2 obs) {
        // TimeoutAction is attached only to this copy, not to obs, and the copy subscribes on
        // subscribeScheduler.
        go.o_2 timeoutObservable = go.o_2.g(new mo.w_2<>(obs.y(owner.subscribeScheduler).c, new a1_2<>(new TimeoutAction(this))));
        go.o_2 timerObservable = obs.K(250L, TimeUnit.MILLISECONDS, timeoutObservable, owner.timeoutScheduler);
        // obs is used once more here, as the second argument to go.o_2.x.
        return go.o_2.x(go.o_2.g(new mo.w_2<>(timerObservable.c, c1_2.a_2.a)), obs);
    }
}
