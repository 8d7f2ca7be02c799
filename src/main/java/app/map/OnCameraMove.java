/*
 * Casts the incoming value to CameraPosition and checks that the controller reference is non-null,
 * so a wrong type or a null controller throws.
 */
package app.map;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Objects;

public class OnCameraMove extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public OnCameraMove(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        CameraPosition cameraPosition = (CameraPosition) obj;
        Objects.requireNonNull(map);
    }
}
