/*
 * Rx step that ignores its input and loads the vehicle location for the journey's booking id and
 * stage name, retrying through ExpiredTokenRetry.
 */
package journey;

import mappers.ResultMapper;
import app.trip.rx.ExpiredTokenRetry;

public class VehicleLocationLoader implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public VehicleLocationLoader(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object aLong) {
        // onErrorReturn turns a failed load into a value from ResultMapper, so the error does not
        // end the outer stream.
        return presenter.repository.loadVehicleLocation(presenter.viewModel.journey.getBookingId(), presenter.viewModel.journey.getStageName()).compose(new ExpiredTokenRetry<>(presenter, presenter.view, presenter.host)).onErrorReturn(new ResultMapper(this));
    }
}
