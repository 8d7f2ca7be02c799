package app.booking;

import mvp.BaseDialogView;
import app.time.ZonedTime;

import com.zalsalia.rider.models.TripAddress;
import com.google.android.gms.maps.model.LatLng;

/**
 * Contract for the Find Trips dialog. Callers use it to move between the loading, empty, error and
 * trip-list states and to set the sheet and pins.
 */
public interface FindTripsView extends BaseDialogView {

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showSearchError();

    void showTripList();

    void hideTripList();

    void showPickupAddress(TripAddress address) ;

    boolean isSheetExpanded();

    void setFareOptions(boolean enabled, ZonedTime time);

    void showServiceUnavailable();

    void showPinForLocation(LatLng latLng, String label);

    void hideDestinationPin();

    void showBookingPanel();

    void hideBookingPanel();

    void expandBottomSheet();

    void collapseBottomSheet();

    void clearRouteOverlay();

    void showRetryPrompt();

    void dismissPrompts();

    void setPassengerCounts(int passengers, int wheelchairs);

    void refreshTripState();

}
