/*
 * Calls start on each Lifecycle in the controller's lifecycleListeners, in iteration order. An
 * exception from one of them stops the rest.
 */
package app.map;

public class StartAnimations extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public StartAnimations(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        for (Lifecycle lifecycle : map.lifecycleListeners) {
            lifecycle.start();
        }
    }
}
