/*
 * Maps each camera position to the controller's mapLoaded flag, read at call time. The position
 * itself does not affect the result.
 */
package app.map;

import com.google.android.gms.maps.model.CameraPosition;

public class IsMapLoaded implements rx.functions.Func1 {
    public final GoogleMapController map;

    public IsMapLoaded(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public Object call(Object obj) {
        CameraPosition cameraPosition = (CameraPosition) obj;
        return map.mapLoaded;
    }
}
