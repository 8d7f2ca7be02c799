/*
 * Removes every marker in the controller's markers map from the map and empties that map through
 * the iterator. Entries holding null are dropped without a remove call.
 */
package app.map;

import java.util.Iterator;

public class ClearMarkers extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public ClearMarkers(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        Iterator<mapmodel.MapMarker> it = map.markers.values().iterator();
        while (it.hasNext()) {
            mapmodel.MapMarker marker = it.next();
            if (marker != null) {
                marker.remove();
            }
            it.remove();
        }
    }
}
