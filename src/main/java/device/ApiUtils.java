package device;

import android.content.Context;
import android.location.LocationManager;

/** What the device's settings allow. */
public final class ApiUtils {
    private ApiUtils() {
    }

    /** Whether location is switched on: the GPS or the network provider is enabled. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
