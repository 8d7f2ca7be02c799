/*
 * Stand-in for Google Maps' CameraUpdateFactory (Play services maps is not served as a jar): camera
 * changes to a point at a zoom, or to show bounds inside a padding.
 */
package mapcamera;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import camera.CameraChange;

public final class CameraChanges {
    /** Zoom levels the map shows. */
    public static final float MIN_ZOOM = 2f;
    public static final float MAX_ZOOM = 21f;

    private CameraChanges() {
    }

    public static CameraChange forTarget(LatLng target, float zoom) {
        return new CameraChange((current, width, height) ->
                new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), current.tilt, current.bearing));
    }

    /** The largest zoom at which the bounds fit inside the map less the padding on each side. */
    public static CameraChange forBounds(LatLngBounds bounds, int padding) {
        return new CameraChange((current, width, height) -> {
            double worldWidth = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360 / 360.0;
            double worldHeight = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
            double fitWidth = Math.max(1, width - 2 * padding) / 256.0;
            double fitHeight = Math.max(1, height - 2 * padding) / 256.0;
            double zoomX = worldWidth == 0 ? MAX_ZOOM : Math.log(fitWidth / worldWidth) / Math.log(2);
            double zoomY = worldHeight == 0 ? MAX_ZOOM : Math.log(fitHeight / worldHeight) / Math.log(2);
            float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
            return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
        });
    }

    /** Web Mercator y of a latitude, 0 at the top of the world and 1 at the bottom. */
    public static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
