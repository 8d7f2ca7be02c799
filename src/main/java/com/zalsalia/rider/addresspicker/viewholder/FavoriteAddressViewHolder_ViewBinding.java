/*
 * Fills a FavoriteAddressViewHolder with its label text, icon, edit button and container layout,
 * and releases them on unbind. Each view is found in the row view by id and cast to its widget
 * type. The constructor binds everything once, and unbind is valid only once after that.
 */
package com.zalsalia.rider.addresspicker.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public final class FavoriteAddressViewHolder_ViewBinding implements Unbinder {
    public FavoriteAddressViewHolder target;

    public FavoriteAddressViewHolder_ViewBinding(FavoriteAddressViewHolder target, View source) {
        this.target = target;

        // The field name and the layout id differ here: textPrimary comes from text_primary_label,
        // so the row layout must contain that id.
        target.textPrimary = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_primary_label, "field 'textPrimary'"), R.id.text_primary_label, "field 'textPrimary'", TextView.class);
        target.icon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.icon_primary, "field 'icon'"), R.id.icon_primary, "field 'icon'", ImageView.class);
        target.editButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.edit_address_button, "field 'editButton'"), R.id.edit_address_button, "field 'editButton'", ImageButton.class);
        target.containerLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.address_picker_list_item_container, "field 'containerLayout'"), R.id.address_picker_list_item_container, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FavoriteAddressViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first marks the binding as spent, so the check above catches any
        // later call. Each view field is then nulled so the holder no longer keeps the row's
        // views.
        this.target = null;

        target.textPrimary = null;
        target.icon = null;
        target.editButton = null;
        target.containerLayout = null;
    }
}
