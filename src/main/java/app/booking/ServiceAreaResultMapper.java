/*
 * Combines a place name and a ServiceAreaBlob into a ServiceAreaBlobAddress. Its TripAddress uses
 * the coordinates given at construction and the literal "geocodeAndConfirmOrigin".
 */
package app.booking;


import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.zalsalia.rider.servicearea.ServiceAreaBlobAddress;
import com.google.android.gms.maps.model.LatLng;

public class ServiceAreaResultMapper implements rx.functions.Func2 {

    public final LatLng origin;

    public ServiceAreaResultMapper(PickupPresenter pickupPresenter, LatLng latLng) {
        origin = latLng;
    }

    @Override
    public Object call(Object first, Object second) {
        String name = (String) first;
        ServiceAreaBlob blob = (ServiceAreaBlob) second;
        // The last two arguments are empty strings. The first input must be a String and the
        // second a ServiceAreaBlob, or the casts throw.
        TripAddress address = TripAddress.create(
                name, "geocodeAndConfirmOrigin", origin, "", "");
        return new ServiceAreaBlobAddress(address, blob);
    }
}
