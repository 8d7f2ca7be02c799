/*
 * Links booking creation to the journey lookup. It stores the created ServiceRequests on the view
 * model, where restoreBooking() later reads it, and returns fetchJourney()'s Single for the
 * flatMap to follow.
 */
package app.ride;

import com.zalsalia.rider.models.ServiceRequests;

import rx.functions.Func1;

public class ServiceRequestMapper implements Func1 {

	public final TripListPresenter presenter;

	public ServiceRequestMapper(
			TripListPresenter presenter) {
	  this.presenter = presenter;
	}

    @Override
    public Object call(final Object o) {
    	ServiceRequests serviceRequests = (ServiceRequests) o;
    	presenter.viewModel.request = serviceRequests;
		return presenter.fetchJourney(serviceRequests);
	}
}
