package combiners;

import app.stops.overlay.UpcomingStopsPresenter;

/**
 * Pairs the upcoming stops with the stops shown before; the upcoming ones are what the overlay
 * shows, and a refresh with the old stops shows them again.
 */
public class StopListCombiner implements rx.functions.Func2 {
    public final UpcomingStopsPresenter presenter;

    public StopListCombiner(UpcomingStopsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object upcoming, Object previous) {
        return upcoming;
    }
}
