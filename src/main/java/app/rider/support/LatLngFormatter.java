/*
 * Turns a map coordinate into latitude,longitude text.
 */
package app.rider.support;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LatLngFormatter {

    /**
     * Keeps at most four decimals with a dot separator from US symbols; with half-even rounding
     * 151.098554 becomes 151.0986.
     */
    public static final DecimalFormat COORDINATE_FORMAT = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));

    static {
        COORDINATE_FORMAT.setRoundingMode(RoundingMode.HALF_EVEN);
    }

    public static String formatLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        // Uses Java's default double text, e.g. the Sydney point gives -33.858094,151.098554.
        return latLng.latitude + "," + latLng.longitude;
    }

}
