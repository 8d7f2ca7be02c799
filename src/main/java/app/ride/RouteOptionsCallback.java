/*
 * Draws the dropoff walking route that start() builds. It receives the PolylineOptions emitted on
 * the view scheduler and passes them to the map controller under a key from a_2.a(5).
 */
package app.ride;

import android.support.v4.media.e_2;

import com.google.android.gms.maps.model.PolylineOptions;

import app.map.GoogleMapController;
import app.map.MapEventListener;

public class RouteOptionsCallback extends e_2 {
    public RouteOptionsCallback(TripListPresenter presenter) {
      this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
      PolylineOptions polylineOptions = (PolylineOptions) o;
      MapEventListener mapPresenter = presenter.mapPresenter;
      // The cast assumes the presenter's map controller is a GoogleMapController, as every other
      // map call in the presenter does.
      String key = androidx.fragment.app.a_2.a(5);
      ((GoogleMapController)mapPresenter).addOrUpdatePolyline(key, polylineOptions);
    }

    public final TripListPresenter presenter;

}
