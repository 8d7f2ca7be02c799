/*
 * Given the map, removes every tile overlay the controller holds from the map and empties its
 * tileOverlays map. A null entry is not touched on the map but is still dropped.
 */
package app.map;

import android.os.RemoteException;
import android.support.v4.media.e_2;

import java.util.Iterator;

import mapmodel.MapTileOverlay;
import mapmodel.RemoteCallException;
import maps.MapWrapper;

public class ClearTileOverlaysTask extends e_2 {
    public final GoogleMapController map;

    public ClearTileOverlaysTask(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override // android.support.v4.media.e_2
    public void S(Object obj) {
        MapWrapper googleMap = (MapWrapper) obj;
        Iterator<MapTileOverlay> iterator = this.map.tileOverlays.values().iterator();
        while (iterator.hasNext()) {
            MapTileOverlay next = iterator.next();
            if (next != null) {
                try {
                    next.delegate.remove();
                } catch (RemoteException e) {
                    // A failed remote removal ends the walk before iterator.remove, so this
                    // overlay and any after it stay both on the map and in tileOverlays.
                    throw new RemoteCallException(e);
                }
            }
            iterator.remove();
        }
    }
}
