package app.booking;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.TripAddress;

import rx.Observable;
import rx.functions.Func1;

/**
 * The name found for the camera's point is kept as that point's address, so the stage can use it,
 * and passed on as the text the address field shows; an empty name is passed on but not kept.
 */
public class GeocodedAddressMapper implements Func1<Object, Observable<String>> {
    public final ReverseGeocodeFunction function;
    public final LatLng latLng;

    public GeocodedAddressMapper(ReverseGeocodeFunction function, LatLng latLng) {
        this.function = function;
        this.latLng = latLng;
    }

    @Override
    public Observable<String> call(Object value) {
        String name = (String) value;
        if (!name.isEmpty()) {
            function.bindingWrapper.presenter.addressRepository.putItem(TripAddress.create(name, null, latLng, null, null));
        }
        return Observable.just(name);
    }
}
