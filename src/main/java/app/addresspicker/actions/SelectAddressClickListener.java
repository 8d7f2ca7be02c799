/*
 * Forwards a tap to the adapter listener's onEditAddress with the address captured when the
 * listener was built, so the row opens the address editor. The clicked view itself plays no part
 * in the call.
 */
package app.addresspicker.actions;

import android.view.View;

import addresspicker.AddressPickerAdapter;
import com.zalsalia.rider.addresspicker.AddressPickerItem;

public final class SelectAddressClickListener implements View.OnClickListener {
    public final AddressPickerAdapter.Listener adapter;
    public final AddressPickerItem.Address address;

    public SelectAddressClickListener(AddressPickerAdapter.Listener adapter, AddressPickerItem.Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        final AddressPickerAdapter.Listener adapter = this.adapter;
        final AddressPickerItem.Address address = this.address;
        adapter.onEditAddress(address);
    }
}
