/*
 * Callback contracts GoogleMapController uses to report camera starts, idles and map features.
 */
package app.map;

public interface MapEventListener {

    public interface CameraListener {
        void onCameraIdle();

        void onCameraMoveCanceled();

        void onCameraMoveStarted();
    }

    public interface MapFeatureListener {
    }
}
