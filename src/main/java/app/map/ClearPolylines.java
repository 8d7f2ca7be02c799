/*
 * Removes every stored polyline from the map and empties the controller's polylines map through
 * the iterator. Null entries are dropped without a remote call.
 */
package app.map;

import android.os.RemoteException;

import java.util.Iterator;

public class ClearPolylines extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public ClearPolylines(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        Iterator<mapmodel.MapPolyline> it = map.polylines.values().iterator();
        while (it.hasNext()) {
            mapmodel.MapPolyline polyline = it.next();
            if (polyline != null) {
                try {
                    polyline.delegate.remove();
                } catch (RemoteException remoteException) {
                    // The throw leaves the loop before it.remove, so the failing polyline and
                    // every one after it stay in the map.
                    throw new mapmodel.RemoteCallException(remoteException);
                }
            }
            it.remove();
        }
    }
}
