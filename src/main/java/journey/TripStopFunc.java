package journey;

/**
 * Lets a route through while the trip runs; once the rider is dropped off (stage 6) no route is
 * drawn.
 */
public class TripStopFunc implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public TripStopFunc(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object route) {
        return presenter.viewModel.stageIndex != 6;
    }
}
