package mapping;

import com.google.android.gms.maps.model.LatLng;

/** The walk of a chosen trip: from the given point to the drop-off. */
public class RouteSelection extends RouteRequest {
    public RouteSelection(LatLng dropoff, LatLng position) {
        super(position, dropoff);
    }
}
