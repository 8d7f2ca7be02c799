/*
 * Stand-in for Google Maps' map delegate (Play services maps is not served as a jar; the map is a
 * renderer and is not rebuilt). It keeps the camera and the shapes the app adds, moves and removes,
 * and calls the app's listeners as a map does: camera moves start, move and go idle, a tap on a
 * marker goes to the marker listener, and the map reports itself loaded once it is laid out. Camera
 * changes take effect at once; nothing is drawn. dragTo and tapMarker stand for the rider's
 * gestures.
 */
package maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import camera.CameraChange;
import dynamic.WrappedObject;
import mapcamera.CameraChanges;
import mapdelegate.CircleDelegate;
import mapdelegate.MarkerDelegate;
import mapdelegate.PolygonDelegate;
import mapdelegate.PolylineDelegate;
import mapdelegate.ShapeDelegate;
import mapmodel.MapMarker;

public class MapDelegate {
    /** Why the camera moved, as the listeners are told. */
    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public final List<ShapeDelegate> shapes = new ArrayList<>();
    public final UiSettingsDelegate uiSettings = new UiSettingsDelegate();
    public CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), CameraChanges.MIN_ZOOM, 0, 0);
    public int width = 1080;
    public int height = 1920;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public boolean myLocationEnabled;
    public MapStyleOptions style;
    /** The display flag the app's map set-up turns off (it calls it F). */
    public boolean flagF = true;
    public MapWrapper.InfoViewAdapter infoViewAdapter;
    public MapWrapper.MapLoadedListener mapLoadedListener;
    public MapWrapper.MapClickListener mapClickListener;
    public MapWrapper.MarkerClickListener markerClickListener;
    public MapWrapper.CameraMoveStartedListener cameraMoveStartedListener;
    public MapWrapper.CameraMoveListener cameraMoveListener;
    public MapWrapper.CameraMoveCanceledListener cameraMoveCanceledListener;
    public MapWrapper.CameraIdleListener cameraIdleListener;
    public boolean loaded;

    public MarkerDelegate addMarker(MarkerOptions options) throws RemoteException {
        return add(new MarkerDelegate(this, options));
    }

    public PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException {
        return add(new PolylineDelegate(this, options));
    }

    public PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException {
        return add(new PolygonDelegate(this, options));
    }

    public CircleDelegate addCircle(CircleOptions options) throws RemoteException {
        return add(new CircleDelegate(this, options));
    }

    private <T extends ShapeDelegate> T add(T shape) {
        shapes.add(shape);
        return shape;
    }

    /** The shapes of one kind on the map. */
    public <T extends ShapeDelegate> List<T> shapes(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (ShapeDelegate shape : shapes) {
            if (type.isInstance(shape)) {
                found.add(type.cast(shape));
            }
        }
        return found;
    }

    public CameraPosition getCameraPosition() throws RemoteException {
        return cameraPosition;
    }

    public void moveCamera(WrappedObject update) throws RemoteException {
        move(((CameraChange.Move) update.unwrap()).apply(cameraPosition, width, height), REASON_DEVELOPER_ANIMATION);
    }

    /** Moves at once, without animating, and then tells the callback it finished. */
    public void animateCamera(WrappedObject update, int durationMs, MapWrapper.AnimationCallback callback)
            throws RemoteException {
        move(((CameraChange.Move) update.unwrap()).apply(cameraPosition, width, height), REASON_API_ANIMATION);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** No animation ever runs, so there is none to stop. */
    public void stopAnimation() throws RemoteException {
    }

    private void move(CameraPosition position, int reason) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        cameraPosition = position;
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** The rider drags the map so that it centres on the target. */
    public void dragTo(LatLng target) {
        move(new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing), REASON_GESTURE);
    }

    /** The rider taps a marker; true when the app handled the tap. */
    public boolean tapMarker(MarkerDelegate marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(new MapMarker(marker));
    }

    public boolean setMapStyle(MapStyleOptions style) throws RemoteException {
        this.style = style;
        return true;
    }

    public UiSettingsDelegate getUiSettings() throws RemoteException {
        return uiSettings;
    }

    public void F(boolean on) throws RemoteException {
        flagF = on;
    }

    public void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setMyLocationEnabled(boolean enabled) throws RemoteException {
        myLocationEnabled = enabled;
    }

    /** The map reports itself loaded on the main thread once the listener is set. */
    public void setOnMapLoadedCallback(MapWrapper.MapLoadedListener listener) {
        mapLoadedListener = listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mapLoadedListener == listener) {
                    loaded = true;
                    listener.onMapLoaded();
                }
            });
        }
    }

    public ProjectionDelegate getProjection() throws RemoteException {
        return new ProjectionDelegate(cameraPosition, width, height);
    }

    /** Web Mercator projection of the camera at the time it was taken. */
    public static final class ProjectionDelegate {
        public final CameraPosition camera;
        public final int width;
        public final int height;

        public ProjectionDelegate(CameraPosition camera, int width, int height) {
            this.camera = camera;
            this.width = width;
            this.height = height;
        }

        private double scale() {
            return 256 * Math.pow(2, camera.zoom);
        }

        public Point toScreenLocation(LatLng location) throws RemoteException {
            double x = (location.longitude - camera.target.longitude) / 360.0 * scale();
            double y = (CameraChanges.mercatorY(location.latitude) - CameraChanges.mercatorY(camera.target.latitude)) * scale();
            return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 + y));
        }

        public LatLng fromScreenLocation(Point point) throws RemoteException {
            double lng = camera.target.longitude + (point.x - width / 2.0) / scale() * 360.0;
            double y = CameraChanges.mercatorY(camera.target.latitude) + (point.y - height / 2.0) / scale();
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
            return new LatLng(lat, lng);
        }
    }
}
