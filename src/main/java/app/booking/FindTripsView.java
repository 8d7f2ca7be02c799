/*
 * Callback contract, extending BaseDialogView, for events coming from the find-trips screen: map
 * camera and padding changes, address and saved-location selection or failure, trip time and
 * passenger counts, back presses, and lifecycle steps such as resume, pause and stop.
 * onBackPressed is the only method that returns a value, a boolean.
 */
package app.booking;

import mvp.BaseDialogView;
import app.time.ZonedTime;

import com.zalsalia.rider.models.TripAddress;
import com.google.android.gms.maps.model.LatLng;

public interface FindTripsView extends BaseDialogView {

    void onPickupTapped();

    void onMapPaddingChanged();

    void onCameraIdle();

    void showEmptyState();

    void mainActionPressed();

    void refreshState();

    void resume();

    void onAddressSelected(TripAddress address);

    boolean onBackPressed();

    void onTripTimeChanged(boolean transientFlag, ZonedTime time);

    void onAddressSelectionFailed();

    void onSavedLocationClicked(LatLng latLng, String label);

    void hideDestinationPin();

    void setZoomBoundsAndIconSize();

    void showPickupMarker();

    void expandBottomSheet();

    void onMoreInfoClicked();

    void onCurrentLocationClicked();

    void onBackPressedDuringAnimation();

    void onViewStopped();

    void setPassengerCounts(int passengers, int wheelchairs);

    void onPause();

}
