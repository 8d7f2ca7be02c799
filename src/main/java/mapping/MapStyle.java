package mapping;

import com.google.android.gms.maps.model.PolylineOptions;

/** How a walking route is drawn: the line a route's points are set on. */
public class MapStyle {
    public PolylineOptions newLine() {
        return new PolylineOptions();
    }
}
