/*
 * Sets to null each of the seven listeners and callbacks that ApplyMapSettings registers. It also
 * sets the info window adapter to null, which ApplyMapSettings does not set.
 */
package app.map;

public class ResetMapSettings extends android.support.v4.media.e_2 {
    public ResetMapSettings(GoogleMapController googleMapController) {
    }

    @Override
    public void S(Object obj) {
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        googleMap.setOnCameraIdleListener(null);
        googleMap.setOnCameraMoveListener(null);
        googleMap.setOnCameraMoveStartedListener(null);
        googleMap.setOnCameraMoveCanceledListener(null);
        googleMap.setOnMapClickListener(null);
        googleMap.setOnMarkerClickListener(null);
        googleMap.setOnMapLoadedCallback(null);
        googleMap.setInfoWindowAdapter(null);
    }
}
