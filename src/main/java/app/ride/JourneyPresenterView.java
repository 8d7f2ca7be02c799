/*
 * Display callbacks that a journey presenter drives: trip time and fare text, addresses, route and
 * loading state, payment choices, vehicles and driver status. isPaymentRequired is the one method
 * here that returns a value to the presenter.
 */
package app.ride;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.PaymentSelection;
import com.zalsalia.rider.models.RideDetails;

import mvp.BaseView;

import java.util.List;

public interface JourneyPresenterView extends BaseView {


    void showTripDuration(String duration);

    void showPickupAddress(String address);

    void showTimeRange(String arrivalFromNow, String departureWithOffsetFromNow);

    void setMapLoading(boolean visible);

    /**
     * Both bounds are passed as strings, not numbers.
     */
    void showFareRange(String fareMin, String fareMax);

    void clearRouteMarkers();

    void showDepartureWindow(String timeRange);


    /**
     * FareErrorHandler calls this with an empty string.
     */
    void showError(String error);

    void showLoading();

    void hideAllLoading();

    void setCancelEnabled(boolean show);

    void showEta(String timeRange);

    void hideRouteLoading();

    void showJourney2(Journey journey);

    void setRouteVisible(boolean visible);

    void setPaymentMethod(PaymentMethod paymentMethod);

    void showPayment(PaymentMethod connectCardViewModel);

    void showPassengerCount(int count);

    void showCancelDialog();

    void setPaymentMethods(List<PaymentSelection> payments);

    void showAvailableVehicles(List<RideDetails> rideDetailsList);

    void showVehicleCount(int count);

    void showNoDriverFound();

    /**
     * RouteErrorHandler calls this with an empty string.
     */
    void showWarning(String s);

    void showDriverName(String driverName);

    void showDriverArrived();

    boolean isPaymentRequired();
}
