/*
 * Removes the circle stored under circleId from the map, then from the controller's circles map.
 * An unknown id is ignored.
 */
package app.map;

import android.os.RemoteException;

public class RemoveCircle extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final String circleId;

    public RemoveCircle(GoogleMapController googleMapController, String str) {
        this.map = googleMapController;
        this.circleId = str;
    }

    @Override
    public void S(Object obj) {
        mapmodel.MapCircle circle = this.map.circles.get(circleId);
        if (circle != null) {
            try {
                circle.delegate.remove();
            } catch (RemoteException remoteException) {
                throw new mapmodel.RemoteCallException(remoteException);
            }
            // Runs only after the remote remove succeeds, so a failure keeps the entry and a later
            // call can retry.
            map.circles.remove(circleId);
        }
    }
}
