/*
 * Turns a tap on a favorite address row into an adapter listener call, choosing between selecting
 * the favorite and opening it for editing.
 */
package app.addresspicker.actions;

import android.view.View;

import addresspicker.AddressPickerAdapter;
import com.zalsalia.rider.addresspicker.AddressPickerItem;

public final class FavoriteAddressClickListener implements View.OnClickListener {
    public final AddressPickerItem.Address address;
    public final AddressPickerAdapter.Listener adapter;
    public final int position;

    public FavoriteAddressClickListener(AddressPickerItem.Address address, AddressPickerAdapter.Listener adapter, int position) {
        this.address = address;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final AddressPickerItem.Address address = this.address;
        final AddressPickerAdapter.Listener adapter = this.adapter;
        final int position = this.position;
        // Precedence groups this as (neither home nor work) or (address text non-empty). So a home
        // or work entry with empty text goes to editing, and an unset home slot opens the editor
        // instead of being selected.
        if (!address.isHome() && !address.isWork() || address.getAddress().length() != 0) {
            adapter.onFavoriteSelected(address, position);
        } else {
            adapter.onEditAddress(address);
        }
    }
}
