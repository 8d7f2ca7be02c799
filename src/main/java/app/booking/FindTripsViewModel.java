/*
 * Holds the find-trips screen state as public mutable fields on an AndroidX ViewModel: search
 * state and tab, the pickup and destination addresses with separate coordinate fields, a time
 * value, cached names, the service-area blob and flags for map readiness, sheet expansion and
 * service-area loading. Callers read and write these fields directly.
 */
package app.booking;

import android.text.TextUtils;
import androidx.lifecycle.ViewModel;

import app.time.ZonedTime;

import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.assetpacks.f0_2;

import java.util.List;

/** State of the Find Trips screen. */
public class FindTripsViewModel extends ViewModel {

    /**
     * Starts at 1, with the tab index at 0; no method in this class changes either value.
     */
    public int searchState = 1;
    public int tabIndex = 0;

    /**
     * The transient keyword keeps this flag out of Java serialization.
     */
    public transient boolean transientFlag = false;
    /**
     * A pickup counts only when it is non-null and its name fails TextUtils.isEmpty. Coordinates alone are
     * not enough.
     */
    public boolean hasPickup() {
        TripAddress pickup = this.pickupAddress;
        if (pickup != null) {
            LatLng latLng = pickup.getLatLng();
            if (!TextUtils.isEmpty(pickup.getNameOrEmpty())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as hasPickup, applied to destinationAddress: the address must be non-null and its
     * name must be non-empty.
     */
    public boolean hasDestination() {
        TripAddress destination = this.destinationAddress;
        if (destination != null) {
            LatLng latLng = destination.getLatLng();
            if (!TextUtils.isEmpty(destination.getNameOrEmpty())) {
                return true;
            }
        }
        return false;
    }
    public boolean mapReady = true;
    public boolean sheetExpanded = false;
    public TripAddress pickupAddress;
    public TripAddress destinationAddress;
    public LatLng destinationLatLng;
    public LatLng pickupLatLng;
    public ZonedTime paymentOptions;
    public List<String> cachedNames;
    /**
     * Throws NullPointerException when destinationAddress is null, so check hasDestination first.
     */
    public String getDestinationName() {
        return destinationAddress.getNameOrEmpty();
    }
    /**
     * Throws NullPointerException when pickupAddress is null, so check hasPickup first.
     */
    public String getPickupName() {
        return pickupAddress.getNameOrEmpty();
    }
    public ServiceAreaBlob serviceAreaBlob;
    public boolean serviceAreaLoaded;
}
