package journey;

/**
 * Once the map is ready, the journey as it now stands, for its route to be worked out.
 */
public class MapStateFunc implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public MapStateFunc(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object ready) {
        return presenter.getJourneyModel();
    }
}
