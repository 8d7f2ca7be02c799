/*
 * Starts an animated camera move on the map. The controller first stops its current camera
 * animation, then the wrapped update is sent with a fixed duration and the given callback.
 */
package app.map;

import android.os.RemoteException;

import java.util.Objects;

public class AnimateCamera extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final camera.CameraChange cameraUpdate;
    public final maps.MapWrapper.AnimationCallback callback;

    public AnimateCamera(GoogleMapController googleMapController, camera.CameraChange update, maps.MapWrapper.AnimationCallback animationCallback) {
        this.map = googleMapController;
        this.cameraUpdate = update;
        this.callback = animationCallback;
    }

    @Override
    public void S(Object obj) {
        // Runs before the update is checked, so even a rejected null update ends the running
        // animation.
        map.stopCameraAnimation();
        camera.CameraChange update = this.cameraUpdate;
        maps.MapWrapper.AnimationCallback animationCallback = this.callback;
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        Objects.requireNonNull(googleMap);
        try {
            apicommon.Preconditions.checkNotNull(update, "CameraUpdate must not be null.");
            // The delegate receives the update's wrapped object, not the CameraChange itself.
            dynamic.WrappedObject wrappedUpdate = update.wrapped;
            // A null callback is passed on as null. Unlike MoveCamera, this class never updates
            // cameraTarget.
            // Animation duration in milliseconds.
            googleMap.delegate.animateCamera(wrappedUpdate, 300, animationCallback);
        } catch (RemoteException remoteException) {
            throw new mapmodel.RemoteCallException(remoteException);
        }
    }
}
