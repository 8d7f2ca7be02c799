package app.trip.rx;


public class BackoffTimerFunc implements rx.functions.Func1<Object, rx.Observable> {
    public final BackoffRetryTransformer owner;

    public BackoffTimerFunc(BackoffRetryTransformer owner) {
        this.owner = owner;
    }

    // Each attempt waits one delay longer than the previous one
    @Override
    public rx.Observable call(Object args) {
        // With a delay of 500 ms the waits are 500, 1000 and 1500 ms; getAndIncrement reads the
        // counter before bumping it.
        return rx.Observable.timer(owner.delay * owner.attemptCounter.getAndIncrement(), owner.unit, owner.scheduler);
    }
}
