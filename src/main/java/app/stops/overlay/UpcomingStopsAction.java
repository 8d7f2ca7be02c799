/*
 * Final step of the presenter's stop stream. On each emission it raises the view's update flag,
 * then renders the presenter's shared stopData rather than the emitted list.
 */
package app.stops.overlay;

import android.support.v4.media.ValueObserver;

import java.util.List;

public class UpcomingStopsAction extends ValueObserver {

    public final UpcomingStopsPresenter presenter;

    public UpcomingStopsAction(UpcomingStopsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onValue(Object o) {
        List stopList = (List) o;
        presenter.stopView.setUpdateStopFlag(true);
        presenter.stopView.renderStops(presenter.stopData);
    }

}
