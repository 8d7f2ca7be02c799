/*
 * Binds a search-result row's name text, address text and container layout into a
 * SearchResultViewHolder, and drops those references on unbind. Binding happens once in the
 * constructor, and unbind is valid only once afterwards.
 */
package com.zalsalia.rider.addresspicker.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public final class SearchResultViewHolder_ViewBinding implements Unbinder {
    public SearchResultViewHolder target;

    public SearchResultViewHolder_ViewBinding(SearchResultViewHolder target, View source) {
        this.target = target;

        // The source view must be the inflated search-result item, since all three ids are looked
        // up inside it.
        target.nameTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.address_picker_result_name_text_view, "field 'nameTextView'"), R.id.address_picker_result_name_text_view, "field 'nameTextView'", TextView.class);
        target.addressTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.address_picker_result_address_text_view, "field 'addressTextView'"), R.id.address_picker_result_address_text_view, "field 'addressTextView'", TextView.class);
        target.containerLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.address_picker_result_item_container, "field 'containerLayout'"), R.id.address_picker_result_item_container, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultViewHolder target = this.target;
        // An already-cleared binding throws IllegalStateException, which stops unbind from running
        // twice against the same holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound view lets the holder outlive its row without holding on to the name,
        // address or container views.
        target.nameTextView = null;
        target.addressTextView = null;
        target.containerLayout = null;
    }
}
