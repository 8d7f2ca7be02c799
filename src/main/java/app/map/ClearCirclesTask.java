package app.map;

import android.support.v4.media.e_2;

import java.util.Iterator;

import mapmodel.MapPolygon;
import maps.MapWrapper;

/**
 * Clears the controller's polygon map once the map is ready, removing each entry through the
 * iterator so the map can change during the walk.
 */
public class ClearCirclesTask extends e_2 {
    public final GoogleMapController map;

    public ClearCirclesTask(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override // android.support.v4.media.e_2
    public void S(Object obj) {
        MapWrapper googleMap = (MapWrapper) obj;
        Iterator<MapPolygon> iterator = this.map.polygons.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw null;
            }
            iterator.remove();
        }
    }
}
