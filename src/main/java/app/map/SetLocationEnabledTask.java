/*
 * Given the map, turns its location layer on or off as requested. This happens only when
 * LocationTracker reports fine-location permission for the controller's context; without that
 * permission the call is skipped, including a request to disable.
 */
package app.map;

import android.os.RemoteException;
import android.support.v4.media.e_2;

import app.rider.support.LocationTracker;

import mapmodel.RemoteCallException;
import maps.MapWrapper;

public class SetLocationEnabledTask extends e_2 {
    public final boolean enabled;
    public final GoogleMapController map;

    public SetLocationEnabledTask(GoogleMapController googleMapController, boolean enabled) {
        this.map = googleMapController;
        this.enabled = enabled;
    }

    @Override // android.support.v4.media.e_2
    public void S(Object obj) {
        MapWrapper googleMap = (MapWrapper) obj;
        if (LocationTracker.hasFinePermission(this.map.context)) {
            boolean enabled = this.enabled;
            try {
                googleMap.delegate.setMyLocationEnabled(enabled);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
    }
}
