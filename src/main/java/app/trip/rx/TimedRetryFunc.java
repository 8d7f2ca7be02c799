package app.trip.rx;

public class TimedRetryFunc implements lo.f_2<go.o_2, go.o_2> {
    public final TimedFilterTransformer owner;

    public TimedRetryFunc(TimedFilterTransformer owner) {
        this.owner = owner;
    }

    @Override
    public go.o_2 call_2(go.o_2 args) {
        // Repeats after completion use a fixed wait of owner.timeout, 500 ms, each time.
        return args.b(new TimedRetryTransformer<>(owner.timeout, owner.unit, owner.scheduler));
    }
}
