/*
 * Handles repeatWhen notifications by delaying each completion by the owner's fixed timeout, 500
 * ms by default, before the source is resubscribed.
 */
package app.trip.rx;

public class TimedRetryFunc implements rx.functions.Func1<rx.Observable, rx.Observable> {
    public final TimedFilterTransformer owner;

    public TimedRetryFunc(TimedFilterTransformer owner) {
        this.owner = owner;
    }

    @Override
    public rx.Observable call(rx.Observable args) {
        return args.compose(new TimedRetryTransformer<>(owner.timeout, owner.unit, owner.scheduler));
    }
}
