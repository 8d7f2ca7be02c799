/*
 * Subscriber for vehicle positions. It stores each one in the view model, updates the vehicle
 * marker and refits the map while the bottom sheet is visible.
 */
package journey;

import com.zalsalia.rider.dynamicjourney.DynamicJourneyViewModel;
import com.zalsalia.rider.models.VehicleLocation;

import app.rider.support.ErrorLogger;

public class VehicleLocationCallback extends JourneyPresenter.LoggingSubscriber<VehicleLocation> {

    public final JourneyPresenter presenter;

    public VehicleLocationCallback(JourneyPresenter presenter, ErrorLogger logger) {
        super(logger);
        this.presenter = presenter;
    }

    @Override public void S(Object o) {
        VehicleLocation vehicleLocation = (VehicleLocation) o;
        DynamicJourneyViewModel viewModel = presenter.viewModel;

        // A location without a bearing keeps the previous one, so the heading is not lost; the
        // first location without a bearing stays without one.
        if (vehicleLocation.getBearing() == null && viewModel.vehicleLocation != null) {
            vehicleLocation = vehicleLocation.toBuilder().bearing(viewModel.vehicleLocation.getBearing()).build();
        }

        // Stored first, so NewVehicleLocationFilter compares the next location against this one.
        viewModel.vehicleLocation = vehicleLocation;

        presenter.updateVehicleMarker();

        if (!presenter.view.isBottomSheetHidden()) {
            presenter.fitMapToRoute();
        }
    }
}
