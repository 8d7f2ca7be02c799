/*
 * Handles retryWhen notifications by delaying each retry one timeout step longer than the previous
 * one, using the owner's timeout, unit and scheduler.
 */
package app.trip.rx;


public class BackoffRetryFunc implements rx.functions.Func1<rx.Observable, rx.Observable> {
    public final TimedFilterTransformer owner;

    public BackoffRetryFunc(TimedFilterTransformer owner) {
        this.owner = owner;
    }

    @Override
    public rx.Observable call(rx.Observable notification) {
        return notification
                .compose(new BackoffRetryTransformer<>(owner.timeout, owner.unit, owner.scheduler));
    }
}
