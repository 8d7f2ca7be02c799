package locationpicker;

import com.google.android.gms.maps.model.LatLng;

/**
 * What the edit-address screen asks of its presenter: places near a position, and saving the
 * picked place under the screen's category.
 */
public interface EditAddressPresenter {
    void onMapMoved(LatLng latLng);

    void onLocationSelected(String name, String fullAddress, String category);
}
