/*
 * Subscriber that draws each emitted polyline on the map controller under the key StringIds gives
 * for index 6, adding or updating that entry.
 */
package journey;

import com.google.android.gms.maps.model.PolylineOptions;

import app.map.GoogleMapController;
import strings.StringIds;

public class SecondaryRoutePolylineCallback extends android.support.v4.media.e_2 {

    public final JourneyPresenter presenter;

    public SecondaryRoutePolylineCallback(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object o) {
        PolylineOptions polylineOptions = (PolylineOptions) o;
        // PrimaryRoutePolylineCallback uses index 5 instead, so both routes can be on the map at
        // once.
        String key = StringIds.get(6);
        ((GoogleMapController) presenter.mapView).addOrUpdatePolyline(key, polylineOptions);
    }
}
