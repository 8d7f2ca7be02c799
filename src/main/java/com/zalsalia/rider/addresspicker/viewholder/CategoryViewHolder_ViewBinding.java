/*
 * Binds a category row's primary text and toggle button into a CategoryViewHolder by id lookup,
 * and clears those references again on unbind.
 */
package com.zalsalia.rider.addresspicker.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public final class CategoryViewHolder_ViewBinding implements Unbinder {
    public CategoryViewHolder target;

    public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
        this.target = target;

        // Each field is looked up in source by its layout id and cast to the declared widget type;
        // the quoted string names the field being bound.
        target.textPrimary = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_primary, "field 'textPrimary'"), R.id.text_primary, "field 'textPrimary'", TextView.class);
        target.iconToggle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.icon_toggle, "field 'iconToggle'"), R.id.icon_toggle, "field 'iconToggle'", ImageButton.class);
    }

    @Override
    public void unbind() {
        CategoryViewHolder target = this.target;
        // A second unbind finds target already null and fails, rather than silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textPrimary = null;
        target.iconToggle = null;
    }
}
