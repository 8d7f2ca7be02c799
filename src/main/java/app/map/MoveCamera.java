package app.map;

import android.os.RemoteException;

import java.util.Objects;

public class MoveCamera extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final wd.c_2 cameraUpdate;

    public MoveCamera(GoogleMapController googleMapController, wd.c_2 update) {
        this.map = googleMapController;
        this.cameraUpdate = update;
    }

    @Override
    public void S(Object obj) {
        wd.c_2 update = this.cameraUpdate;
        nb.a_2 googleMap = (nb.a_2) obj;
        Objects.requireNonNull(googleMap);
        try {
            pa.i_2.i(update, "CameraUpdate must not be null.");
            googleMap.a.P((ab.b_2) update.c);
        } catch (RemoteException remoteException) {
            throw new pb.g_2(remoteException);
        }
        // Records the result as the controller's cameraTarget, which MoveToLastPosition reads.
        // This is skipped when the move throws.
        map.cameraTarget = googleMap.a().c;
    }
}
