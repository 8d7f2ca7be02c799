package app.map;

import android.os.RemoteException;

import java.util.Objects;

public class AnimateCamera extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final wd.c_2 cameraUpdate;
    public final nb.a_2.a_3 callback;

    public AnimateCamera(GoogleMapController googleMapController, wd.c_2 update, nb.a_2.a_3 animationCallback) {
        this.map = googleMapController;
        this.cameraUpdate = update;
        this.callback = animationCallback;
    }

    @Override
    public void S(Object obj) {
        // The controller hook runs before the update is checked, so it runs even when the
        // animation then fails.
        map.beforeCameraAnimation();
        wd.c_2 update = this.cameraUpdate;
        nb.a_2.a_3 animationCallback = this.callback;
        nb.a_2 googleMap = (nb.a_2) obj;
        Objects.requireNonNull(googleMap);
        try {
            pa.i_2.i(update, "CameraUpdate must not be null.");
            ab.b_2 wrappedUpdate = (ab.b_2) update.c;
            // A null callback is passed on as null rather than wrapped. Unlike MoveCamera, this
            // class never updates cameraTarget.
            nb.j_2 callbackWrapper = animationCallback == null ? null : new nb.j_2(animationCallback);
            // Animation duration in milliseconds.
            googleMap.a.X0(wrappedUpdate, 300, callbackWrapper);
        } catch (RemoteException remoteException) {
            throw new pb.g_2(remoteException);
        }
    }
}
