/*
 * Predicate that passes only when the map follows the vehicle, wifiEnabled is unset, and the map
 * controller reports loaded, user-interacted and not moving.
 */
package journey;

import com.zalsalia.rider.dynamicjourney.DynamicJourneyViewModel;

import app.map.GoogleMapController;

public class MapReadyFilter implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public MapReadyFilter(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object o) {
        DynamicJourneyViewModel viewModel = presenter.viewModel;
        GoogleMapController mapController;
        // Short-circuiting means the cast to GoogleMapController runs only after the first two
        // checks pass; any other map view type fails there.
        return viewModel.mapFollowsVehicle && !viewModel.wifiEnabled && (mapController = (GoogleMapController) presenter.mapView).mapLoaded && mapController.userInteracted && !mapController.cameraMoving;
    }
}
