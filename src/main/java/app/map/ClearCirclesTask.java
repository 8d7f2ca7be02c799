package app.map;

import android.os.RemoteException;
import android.support.v4.media.e_2;

import java.util.Iterator;

import mapmodel.MapCircle;
import mapmodel.RemoteCallException;
import maps.MapWrapper;

/**
 * Clears the controller's circles once the map is ready: each is taken off the map and its entry
 * removed through the iterator, so the map can change during the walk.
 */
public class ClearCirclesTask extends e_2 {
    public final GoogleMapController map;

    public ClearCirclesTask(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override // android.support.v4.media.e_2
    public void S(Object obj) {
        MapWrapper googleMap = (MapWrapper) obj;
        Iterator<MapCircle> iterator = this.map.circles.values().iterator();
        while (iterator.hasNext()) {
            MapCircle circle = iterator.next();
            if (circle != null) {
                try {
                    circle.delegate.remove();
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
            }
            iterator.remove();
        }
    }
}
