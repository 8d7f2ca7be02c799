package app.booking;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.zalsalia.rider.servicearea.ServiceAreaBlobAddress;

import rx.Observable;
import rx.Subscriber;

/**
 * The point under the map's pin, confirmed by the main button: at the pick-up stage (1) it becomes
 * the pick-up with the service area that holds it, at the destination stage (2) the destination.
 * The point's name comes from the address cache, else from the places service.
 */
public class MainActionObserver extends Subscriber<Object> {
    public final PickupPresenter presenter;

    public MainActionObserver(PickupPresenter presenter) {
        this.presenter = presenter;
    }

    public final Observable<String> nameFor(LatLng latLng) {
        String cached = presenter.reverseGeocode(latLng);
        return cached != null ? Observable.just(cached) : presenter.hereMapClient.reverseGeocode(latLng);
    }

    @Override
    public void onNext(Object value) {
        final LatLng latLng = (LatLng) value;
        if (presenter.tripStage == 1) {
            Observable.zip(nameFor(latLng), presenter.mapFactory.observeServiceAreaForLocation(latLng).first(),
                    (name, blob) -> new ServiceAreaBlobAddress(
                            TripAddress.create(name, null, latLng, "", ""), (ServiceAreaBlob) blob))
                    .subscribeOn(presenter.ioScheduler)
                    .observeOn(presenter.mainScheduler)
                    .subscribe(new SetOriginObserver(presenter));
        } else if (presenter.tripStage == 2) {
            nameFor(latLng)
                    .subscribeOn(presenter.ioScheduler)
                    .observeOn(presenter.mainScheduler)
                    .subscribe(new SetDestinationObserver(presenter, latLng));
        }
    }

    @Override
    public void onError(Throwable error) {
        presenter.logger.logWarning("w", "No point under the pin: " + error.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
