/*
 * Subscriber that stores each emitted drop-off position in the view model and then refits the map.
 */
package journey;

import com.google.android.gms.maps.model.LatLng;

import app.rider.support.ErrorLogger;

public class MapPositionCallback extends JourneyPresenter.LoggingSubscriber<LatLng> {

    public final JourneyPresenter presenter;

    public MapPositionCallback(JourneyPresenter presenter, ErrorLogger logger) {
        super(logger);
        this.presenter = presenter;
    }

    @Override public void S(Object o) {
        LatLng latLng = (LatLng) o;
        // StaleLocationFilter compares later positions against this value, so repeats of it are
        // dropped.
        presenter.viewModel.dropoffLocation = latLng;
        presenter.fitMapToRoute();
    }
}
