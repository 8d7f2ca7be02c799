/*
 * Handles the result of resolving a pickup into an address with its service area. S builds a
 * set_origin analytics event, dismisses the progress dialog, stores the pickup, draws the origin
 * marker and replaces the drawn service area. It then moves the camera and finally calls
 * updateStage. The camera fits the area's visibility bounds, widened to include the pickup when
 * the state has a named pickup, or centres on the pickup at the default zoom when no area is
 * visible. c logs a set_origin_failed event and shows a no-location alert.
 */
package app.booking;

import android.os.RemoteException;
import android.support.v4.media.e_2;

import camera.CameraChange;
import mapcamera.CameraChanges;
import app.map.GoogleMapController;
import app.map.MapEventListener;
import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;
import app.splash.Logger2;

import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.servicearea.ServiceAreaAddress;
import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Objects;

public class SetOriginObserver extends e_2 {
    public final PickupPresenter presenter;
    @Override
    public void S(Object o) {
        final ServiceAreaAddress result = (ServiceAreaAddress) o;

        final String text = result.getTripAddress().getNameOrEmpty();
        Analytics analytics = Analytics.INSTANCE;
        Analytics.Event event = Analytics.Event.create();
        event.name = "set_origin";
        event.addProperty("pickup_location", text);

        PickupPresenter pickupPresenter = this.presenter;
        pickupPresenter.bookingController.dismissProgressDialog();

        PickupPresenter target = this.presenter;

        final ServiceAreaAddress address = result;
        final ServiceAreaAddress serviceAreaAddress = address;
        TripAddress tripAddress = serviceAreaAddress.getTripAddress();
        ServiceAreaBlob serviceAreaBlob = serviceAreaAddress.getServiceAreaBlob();
        LatLng latLng = tripAddress.getLatLng();

        // The pickup is stored before the camera logic, so hasPickup below is true whenever this
        // address has a non-empty name.
        target.state.pickupAddress = tripAddress;
        target.drawOriginMarker(latLng);
        target.replaceServiceArea(serviceAreaBlob);


        LatLngBounds bounds = null;
        // Start of Bounds.
        List<List<LatLng>> visibleAreas = serviceAreaBlob.getVisibleAreas();
        // No visible areas means no bounds, so the camera falls back to centring on the pickup.
        if (visibleAreas.isEmpty()) {
            bounds = null;
        } else {
            ServiceAreaBlob visibleBlob = serviceAreaBlob;
            bounds = visibleBlob.getVisibilityBounds();
        }
        // End of Bounds.
        LatLngBounds bounds1 = bounds;
        if (bounds != null) {
            // With a named pickup, the bounds are widened to contain it; otherwise the area bounds
            // are used as they are.
            if (this.presenter.state.hasPickup()) {
                MapEventListener map = this.presenter.map;
                GoogleMapController controller = (GoogleMapController)map;
                LatLng pickup = this.presenter.state.pickupAddress.getLatLng();
                // Latitude is widened with min and max. For example, bounds from -34 to -33 with
                // the pickup at -35 become -35 to -33, which also keeps south no greater than
                // north as LatLngBounds requires.
                double south = Math.min(bounds1.southwest.latitude, pickup.latitude);
                double north = Math.max(bounds1.northeast.latitude, pickup.latitude);
                // Stretch the nearer side so the pickup longitude is included.
                double east = bounds1.northeast.longitude;
                double west = bounds1.southwest.longitude;
                double lng = pickup.longitude;
                // West greater than east means the bounds cross the antimeridian, so a point is
                // inside when lng >= west or lng <= east.
                if (!(west <= east ? lng >= west && lng <= east : lng >= west || lng <= east)) {
                    // Gaps are measured modulo 360. With west 150, east 160 and lng 140, westGap
                    // is (150-140+360)%360 = 10 and eastGap is (140-160+360)%360 = 340, so west
                    // moves to 140.
                    double westGap = (west - lng + 360) % 360;
                    double eastGap = (lng - east + 360) % 360;
                    // On a tie, east is moved.
                    if (westGap < eastGap) {
                        west = lng;
                    } else {
                        east = lng;
                    }
                }
                controller.setCameraBounds(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
            } else {
                MapEventListener map = this.presenter.map;
                GoogleMapController controller = (GoogleMapController)map;
                controller.setCameraBounds(bounds1);
            }
        } else {
            final MapEventListener map = this.presenter.map;
            GoogleMapController controller = (GoogleMapController)map;
            // Throws NullPointerException when the presenter's map is null.
            Objects.requireNonNull(controller);
            CameraChange cameraMove = CameraChanges.forTarget(latLng, PickupPresenter.DEFAULT_ZOOM);
            controller.applyCameraUpdate(cameraMove);
        }
        // On success, updateStage runs last, after the pickup, marker, service area and camera are
        // all set.
        this.presenter.updateStage();

    }
    public SetOriginObserver(PickupPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    @Override
    public void c(final Throwable it) {
            ErrorLogger logger = presenter.logger;
            it.getMessage();
            // Throws NullPointerException when the presenter has no logger, before the failure
            // event is logged or the dialog dismissed.
            Objects.requireNonNull(logger);
            Analytics.logEvent("set_origin_failed");

            PickupPresenter pickupPresenter = presenter;
            pickupPresenter.bookingController.dismissProgressDialog();
            PickupPresenter pickupPresenter2 = presenter;
            pickupPresenter2.bookingController.showOkAlert(
                    R.string.error_no_location_information_title,
                    R.string.error_no_location_information_msg);
    }
}
