package app.booking;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.creditCard.CreditCard;

import java.util.List;

import app.map.GoogleMapController;
import app.ui.nav.KeyboardAwareFragment;

/**
 * The find-trips screen as the request-trip panel and the booking pages reach it: the panel's
 * inputs and buttons, the route drawn over the map, the slide-up menu and the pages shown in it.
 */
public interface BookingDisplay {
    void onPickUpInputClicked();

    void onDropOffInputClicked();

    void onConfirmClicked();

    void onLeaveNowClicked();

    void onLeaveLaterClicked();

    void onPassengerInfoClicked();

    /** The slide-up menu's height, for the map's bottom padding. */
    void onIndexSelected(int height);

    /** The cash payment page is about to open over the booking. */
    void prepareCashPayment();

    /** No card is stored, so the rider is asked to add one. */
    void showAddCardPrompt();

    void removeRoutes();

    void drawRoute(List<LatLng> latLngs);

    void hideInfoWindow(boolean animate);

    void resetBookingForm();

    void onHomeShown();

    void onCardSelected(CreditCard creditCard);

    void requestInAppReview();


    void showMainFragment(KeyboardAwareFragment fragment);

    GoogleMapController getPresenter();

    void hideSlideUpMenu();

    void onSlideUpToggle();

    void collapseSlideUpMenu();

    boolean onBackPressed();
}
