/*
 * Rx mapping step that turns a list of route points into polyline options. It asks the presenter's
 * repository for base route options, passes the points to them through v and returns that same
 * options object.
 */
package journey;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class RoutePointsMapper implements rx.functions.Func1 {

    public final ObservableFlattener owner;

    public RoutePointsMapper(ObservableFlattener owner) {
        this.owner = owner;
    }

    @Override public Object call(Object obj) {
        List<LatLng> routePoints = (List<LatLng>) obj;
        PolylineOptions polylineOptions = owner.presenter.repository.createRoutePolyline();
        polylineOptions.v(routePoints);
        return polylineOptions;
    }
}
