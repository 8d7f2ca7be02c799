/*
 * Stand-in for Google Maps' GoogleMap (Play services maps is not served as a jar; the map is a
 * renderer, not rebuilt): the app's handle on a map, whose state its delegate keeps.
 */
package maps;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import mapmodel.MapMarker;
import mapmodel.RemoteCallException;

public class MapWrapper {
    public final MapDelegate delegate;

    public MapWrapper(MapDelegate delegate) {
        this.delegate = delegate;
    }

    public CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public UiSettingsDelegate getUiSettings() {
        try {
            return delegate.getUiSettings();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setInfoWindowAdapter(InfoViewAdapter adapter) {
        delegate.infoViewAdapter = adapter;
    }

    public void setOnMapLoadedCallback(MapLoadedListener listener) {
        delegate.setOnMapLoadedCallback(listener);
    }

    public void setOnMapClickListener(MapClickListener listener) {
        delegate.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(MarkerClickListener listener) {
        delegate.markerClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(CameraMoveStartedListener listener) {
        delegate.cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(CameraMoveListener listener) {
        delegate.cameraMoveListener = listener;
    }

    public void setOnCameraMoveCanceledListener(CameraMoveCanceledListener listener) {
        delegate.cameraMoveCanceledListener = listener;
    }

    public void setOnCameraIdleListener(CameraIdleListener listener) {
        delegate.cameraIdleListener = listener;
    }

    public interface MapLoadedListener {
        void onMapLoaded();
    }

    /** Taps on the map itself are ignored unless a listener takes them. */
    public interface MapClickListener {
        default void onMapClick(LatLng point) {
        }
    }

    public interface MarkerClickListener {
        boolean onMarkerClick(MapMarker marker);
    }

    public interface CameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface CameraMoveListener {
        void onCameraMove();
    }

    /** The stand-in never cancels a move, so this is only called if overridden elsewhere. */
    public interface CameraMoveCanceledListener {
        default void onCameraMoveCanceled() {
        }
    }

    public interface CameraIdleListener {
        void onCameraIdle();
    }

    public interface AnimationCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoViewAdapter {
        View getInfoWindow(MapMarker marker);

        View getInfoContents(MapMarker marker);
    }
}
