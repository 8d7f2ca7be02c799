/*
 * Handles the result of geocoding a destination for the pickup presenter. S receives the place
 * name, builds a set_destination analytics event, dismisses the progress dialog and stores a
 * TripAddress at the constructor's coordinates as the destination. It then draws the destination
 * marker, updates the stage and animates the camera to the bounds of a quote request. c dismisses
 * the dialog and shows a no-location alert.
 */
package app.booking;

import android.support.v4.media.e_2;

import app.map.GoogleMapController;
import app.map.MapEventListener;
import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;

import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

public class SetDestinationObserver extends e_2 {
    public final LatLng destinationLatLng;
    public final PickupPresenter presenter;
    @Override
    public void S(Object o) {
        String text = (String) o;
        Analytics.Event event = Analytics.Event.create();
        event.name = "set_destination";
        event.addProperty("dropoff_location", text);

        final String text1 = text;
        PickupPresenter presenter = this.presenter;
        presenter.bookingController.dismissProgressDialog();
        TripAddress address = TripAddress.create(
                text1, "geocodeAndConfirmDestination", destinationLatLng, "", "");
        // Despite its name, this holds the new destination address's coordinates, and the marker
        // is placed there.
        LatLng pickup = address.getLatLng();
        presenter.state.destinationAddress = address;

        MapEventListener map = presenter.map;

        MarkerOptions options = new MarkerOptions();
        options.x = presenter.mapFactory.getCircleMarkerIcon(R.drawable.ic_map_pin);
        options.M1 = 2.0F;
        options.position(pickup);
        ((GoogleMapController) map).addMarker("destination_marker", options);

        // updateStage runs after the destination is stored and drawn, so it sees the new address;
        // the camera move then uses bounds from createQuoteRequest called with null.
        this.presenter.updateStage();

        PickupPresenter pickupPresenter = this.presenter;
        LatLngBounds bounds = pickupPresenter.createQuoteRequest(null).getBounds();
        ((GoogleMapController)this.presenter.map).animateCameraToBounds(bounds, true);
    }

    @Override
    public void c(final Throwable it) {
        ErrorLogger logger = presenter.logger;
        it.getMessage();
        // Throws NullPointerException when the presenter has no logger, before the dialog is
        // dismissed or the alert shown.
        Objects.requireNonNull(logger);
        presenter.bookingController.dismissProgressDialog();

        PickupPresenter pickupPresenter = this.presenter;
        pickupPresenter.bookingController.showOkAlert(R.string.error_no_location_information_title, R.string.error_no_location_information_msg);
    }

    public SetDestinationObserver(PickupPresenter outer, LatLng latLng) {
        super();
        this.presenter = outer;
        this.destinationLatLng = latLng;
    }
}
