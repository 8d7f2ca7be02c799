/*
 * Predicate that drops a vehicle location equal to the one held in the view model, so only changed
 * positions go on.
 */
package journey;

import com.zalsalia.rider.models.VehicleLocation;

public class NewVehicleLocationFilter implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public NewVehicleLocationFilter(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object obj) {
        VehicleLocation vehicleLocation = (VehicleLocation) obj;
        // While none is stored, equals(null) is false and every location passes.
        return !vehicleLocation.equals(presenter.viewModel.vehicleLocation);
    }
}
