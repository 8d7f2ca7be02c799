package journey;

/**
 * The route for the journey: a straight line from the drop-off point when the stop is near, else
 * the stage's legs.
 */
public class RouteFetchFunc implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public RouteFetchFunc(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object journey) {
        return presenter.resolveCurrentRoute((JourneyStateHelper) journey, presenter.viewModel.dropoffLocation);
    }
}
