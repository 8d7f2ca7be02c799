/*
 * Maps a LatLng to the presenter's reverse-geocode observable. It substitutes
 * ReverseGeocodeFallback's result on error and flat-maps the name through GeocodedAddressMapper,
 * which also receives the original coordinates.
 */
package app.booking;

import rx.functions.Func1;

import com.google.android.gms.maps.model.LatLng;

public class ReverseGeocodeFunction implements Func1 {
    public final PickupPresenter.GeocodeBinding bindingWrapper;

    @Override
    public Object call(Object o) {
        LatLng latLng = (LatLng) o;
        return this.bindingWrapper.presenter.hereMapClient.reverseGeocode(latLng)
                .onErrorReturn(new ReverseGeocodeFallback(this))
                .flatMap(new GeocodedAddressMapper(this, latLng));
    }

    public ReverseGeocodeFunction(PickupPresenter.GeocodeBinding binding) {
        this.bindingWrapper = binding;
    }
}
