/*
 * Shared constants: a Sydney map point, the request code "123" as text, and a user agent string
 * describing the device.
 */
package app.rider.support;

public final class AppConstants {

    public static final com.google.android.gms.maps.model.LatLng SYDNEY = new com.google.android.gms.maps.model.LatLng(-33.858094, 151.098554);

    public static final String REQUEST_CODE = String.valueOf(123);

    /**
     * Built once at class load from the OS release, manufacturer, model and default locale, so a
     * later locale change is not reflected.
     */
    public static final String USER_AGENT = String.format("bridj/%s (Android %s; %s/%s; %s)",
            "11.2.0",
            android.os.Build.VERSION.RELEASE,
            android.os.Build.MANUFACTURER,
            android.os.Build.MODEL,
            java.util.Locale.getDefault().toString());
}
