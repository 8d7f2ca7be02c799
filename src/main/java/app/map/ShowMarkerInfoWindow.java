/*
 * Asks the map to show the info window of the marker stored under markerId in the controller's
 * markers map. That shared map is emptied by ClearMarkers and ClearKeyedEntries, so after those
 * run the id may no longer match.
 */
package app.map;

import android.os.RemoteException;

public class ShowMarkerInfoWindow extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final String markerId;

    public ShowMarkerInfoWindow(GoogleMapController googleMapController, String str) {
        this.map = googleMapController;
        this.markerId = str;
    }

    @Override
    public void S(Object obj) {
        // An unknown marker id is ignored. A remote failure is rethrown wrapped in mapmodel.RemoteCallException.
        mapmodel.MapMarker marker = this.map.markers.get(markerId);
        if (marker != null) {
            try {
                marker.delegate.showInfoWindow();
            } catch (RemoteException remoteException) {
                throw new mapmodel.RemoteCallException(remoteException);
            }
        }
    }
}
