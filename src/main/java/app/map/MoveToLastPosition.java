/*
 * Moves the camera back to the controller's cameraTarget, which MoveCamera and StoreCameraPosition
 * keep current. When no target has been stored yet, it does nothing.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public class MoveToLastPosition extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public MoveToLastPosition(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        Objects.requireNonNull(map);
        GoogleMapController googleMapController = map;
        LatLng latLng = googleMapController.cameraTarget;
        if (latLng != null) {
            googleMapController.moveCameraTo(latLng);
        }
    }
}
