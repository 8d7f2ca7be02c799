/*
 * Moves the camera at once with the wrapped update, then records the target the map reports
 * afterwards in the controller's cameraTarget, which MoveToLastPosition reads later.
 */
package app.map;

import android.os.RemoteException;

import java.util.Objects;

public class MoveCamera extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final camera.CameraChange cameraUpdate;

    public MoveCamera(GoogleMapController googleMapController, camera.CameraChange update) {
        this.map = googleMapController;
        this.cameraUpdate = update;
    }

    @Override
    public void S(Object obj) {
        camera.CameraChange update = this.cameraUpdate;
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        Objects.requireNonNull(googleMap);
        try {
            apicommon.Preconditions.checkNotNull(update, "CameraUpdate must not be null.");
            googleMap.delegate.moveCamera(update.wrapped);
        } catch (RemoteException remoteException) {
            throw new mapmodel.RemoteCallException(remoteException);
        }
        // The target is read back from the map rather than from the update, so cameraTarget holds
        // the target actually reached. A remote failure above skips this assignment.
        map.cameraTarget = googleMap.getCameraPosition().target;
    }
}
