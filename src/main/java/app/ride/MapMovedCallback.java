/*
 * Logs the map-moved event for each position it receives. start() applies take(1), so it fires at
 * most once per subscription.
 */
package app.ride;

import android.support.v4.media.e_2;

public class MapMovedCallback extends e_2 {
    public MapMovedCallback(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object cameraPosition) {
      presenter.newAnalyticsEvent().name = "mobile:ux:trip-list:moved-map";
    }

    public final TripListPresenter presenter;

}
