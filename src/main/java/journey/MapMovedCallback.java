/*
 * Subscriber for camera moves that records an analytics event, sets the view model's wifiEnabled
 * flag and tells the view the map moved.
 */
package journey;

import com.google.android.gms.maps.model.CameraPosition;

import app.rider.support.ErrorLogger;

public class MapMovedCallback extends JourneyPresenter.LoggingSubscriber<CameraPosition> {

    public final JourneyPresenter presenter;

    public MapMovedCallback(JourneyPresenter presenter, ErrorLogger errorLogger) {
        super(errorLogger);
        this.presenter = presenter;
    }

    @Override public void S(Object o) {
        JourneyPresenter.trackEvent(presenter, "mobile:ux:journey:map:moved-map");
        // Once this flag is set, MapReadyFilter returns false from then on.
        presenter.viewModel.wifiEnabled = true;
        presenter.view.onMapMoved();
    }
}
