/*
 * Receives the coordinate resolved for an address and rebuilds the address with the same id, label
 * and category plus that coordinate. It then opens the presenter's address editor with it and
 * hides the keyboard.
 */
package addresspicker;

import com.zalsalia.rider.addresspicker.AddressPickerItem;
import com.google.android.gms.maps.model.LatLng;

import rx.functions.Action1;

public final class AddressSaveCallback implements Action1 {
    public final AddressPickerItem.Address address;
    public final AddressPickerPresenter owner;
    public AddressSaveCallback(AddressPickerItem.Address address, AddressPickerPresenter addressPickerPresenter) {
        this.address = address;
        this.owner = addressPickerPresenter;
    }
    @Override
    public final void call(Object obj) {
        LatLng latLng = (LatLng) obj;
        String placeId = address.getId();
        String label = address.getAddress();
        String category = address.getCategory();
        // The original address object is not modified; only the new one carries the location.
        AddressPickerItem.Address located = new AddressPickerItem.Address(placeId, label, category, latLng);
        owner.view.openAddressEditor(located);
        owner.view.hideKeyboard();
    }
}
