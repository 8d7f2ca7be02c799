/*
 * Ignores the notification and returns a timer of the parent's fixed delay on its scheduler; the
 * tick triggers the next resubscription.
 */
package app.trip.rx;


public class TimerFunc implements rx.functions.Func1<Object, rx.Observable> {
    public final TimedRetryTransformer parent;

    public TimerFunc(TimedRetryTransformer parent) {
        this.parent = parent;
    }

    @Override
    public rx.Observable call(Object args) {
        return rx.Observable.timer(parent.delay, parent.unit, parent.scheduler);
    }
}
