/*
 * Saves each camera position's target into the controller's cameraTarget and returns that same
 * target, so the stream carries targets instead of positions.
 */
package app.map;

import com.google.android.gms.maps.model.CameraPosition;

public class StoreCameraPosition implements rx.functions.Func1 {
    public final GoogleMapController map;

    public StoreCameraPosition(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public Object call(Object obj) {
        CameraPosition cameraPosition = (CameraPosition) obj;
        return this.map.cameraTarget = cameraPosition.target;
    }
}
