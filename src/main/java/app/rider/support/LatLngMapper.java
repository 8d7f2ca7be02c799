/*
 * Converts an Android Location into a Maps LatLng with the same latitude and longitude, for use as
 * an Rx mapping function.
 */
package app.rider.support;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import rx.functions.Func1;

public class LatLngMapper implements Func1<Location, LatLng> {
    public LatLngMapper(final LocationTracker tracker) {
    }

    @Override
    public LatLng call(final Location input) {
        return new LatLng(input.getLatitude(), input.getLongitude());
    }
}
