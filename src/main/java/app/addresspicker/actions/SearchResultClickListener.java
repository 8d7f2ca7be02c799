/*
 * Forwards a tap on a search result row to the adapter listener as onSearchResultSelected, passing
 * the address captured at construction. The tapped view is ignored, so each instance stands for
 * one row's address.
 */
package app.addresspicker.actions;

import android.view.View;

import addresspicker.AddressPickerAdapter;
import com.zalsalia.rider.addresspicker.AddressPickerItem;

public final class SearchResultClickListener implements View.OnClickListener {
    public final AddressPickerAdapter.Listener adapter;
    public final AddressPickerItem.Address address;

    public SearchResultClickListener(AddressPickerAdapter.Listener adapter, AddressPickerItem.Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        final AddressPickerAdapter.Listener adapter = this.adapter;
        final AddressPickerItem.Address address = this.address;
        adapter.onSearchResultSelected(address);
    }
}
