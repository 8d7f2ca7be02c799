/*
 * Removes the polygon stored under polygonId from the map, then from the controller's polygons
 * map. An unknown id is ignored.
 */
package app.map;

import android.os.RemoteException;

public class RemovePolygon extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final String polygonId;

    public RemovePolygon(GoogleMapController googleMapController, String str) {
        this.map = googleMapController;
        this.polygonId = str;
    }

    @Override
    public void S(Object obj) {
        mapmodel.MapPolygon polygon = this.map.polygons.get(polygonId);
        if (polygon != null) {
            try {
                polygon.delegate.remove();
            } catch (RemoteException remoteException) {
                throw new mapmodel.RemoteCallException(remoteException);
            }
            // Runs only after the remote remove succeeds, so a failure keeps the entry and a later
            // call can try the removal again.
            map.polygons.remove(polygonId);
        }
    }
}
