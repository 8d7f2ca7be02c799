package mapping;

import com.google.android.gms.maps.model.LatLng;

/** A walking route to draw, from one point to another. */
public class RouteRequest {
    public final LatLng from;
    public final LatLng to;

    public RouteRequest(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }
}
