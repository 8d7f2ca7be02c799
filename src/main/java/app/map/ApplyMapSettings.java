/*
 * Registers the controller as the map's camera idle, move, move-started and move-canceled
 * listener, as its map-click and marker-click listener, and as its map-loaded callback, so the
 * controller must implement each of these. ResetMapSettings clears every one of these
 * registrations.
 */
package app.map;

public class ApplyMapSettings extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public ApplyMapSettings(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        googleMap.setOnCameraIdleListener(map);
        googleMap.setOnCameraMoveListener(map);
        googleMap.setOnCameraMoveStartedListener(map);
        googleMap.setOnCameraMoveCanceledListener(map);
        googleMap.setOnMapClickListener(map);
        googleMap.setOnMarkerClickListener(map);
        googleMap.setOnMapLoadedCallback(map);
    }
}
