/*
 * Hands each PolylineOptions it receives in S to the presenter's mapPresenter, cast to
 * GoogleMapController, for addOrUpdatePolyline with a_2.a(6) as the first argument.
 */
package app.ride;

import app.map.GoogleMapController;

import com.google.android.gms.maps.model.PolylineOptions;

public class RoutePolylineDrawer extends android.support.v4.media.e_2 {
    public final TripListPresenter presenter;

    public RoutePolylineDrawer(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        PolylineOptions options = (PolylineOptions) o;
        ((GoogleMapController) presenter.mapPresenter).addOrUpdatePolyline(androidx.fragment.app.a_2.a(6), options);
    }
}
