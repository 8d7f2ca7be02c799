package geometry;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

/** A straight line from the rider to the stop, used when the stop is near in distance and time. */
public class DirectRoute implements RouteGeometry {
    public final LatLng from;
    public final LatLng to;

    public DirectRoute(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public List<LatLng> getPoints() {
        return Arrays.asList(from, to);
    }

    @Override
    public boolean isStraight() {
        return true;
    }

    @Override
    public boolean hasRoute() {
        return true;
    }
}
