package app.booking;

import com.google.android.gms.maps.model.CameraPosition;

import rx.functions.Func1;

/** The point the camera looks at, kept as the selected map position the address picker opens near. */
public class CameraPositionMapper implements Func1<Object, Object> {
    public final PickupPresenter presenter;

    public CameraPositionMapper(PickupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object position) {
        presenter.state.pickupLatLng = ((CameraPosition) position).target;
        return presenter.state.pickupLatLng;
    }
}
