/*
 * Subscriber that draws each emitted polyline on the map controller under the key StringIds gives
 * for index 5, adding it or updating the entry with that key.
 */
package journey;

import com.google.android.gms.maps.model.PolylineOptions;

import app.map.GoogleMapController;
import strings.StringIds;

public class PrimaryRoutePolylineCallback extends android.support.v4.media.e_2 {

    public final JourneyPresenter presenter;

    public PrimaryRoutePolylineCallback(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object o) {
        PolylineOptions polylineOptions = (PolylineOptions) o;
        // SecondaryRoutePolylineCallback uses index 6, so the two routes keep separate map
        // entries.
        String key = StringIds.get(5);
        ((GoogleMapController) presenter.mapView).addOrUpdatePolyline(key, polylineOptions);
    }
}
