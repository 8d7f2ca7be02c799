/*
 * Fills the use-map holder's title field after the base binding runs, and clears it on unbind
 * before the base binding clears its fields.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.TextView;

import app.binding.ViewBindingUtils;

import com.zalsalia.torrens.R;

public class UseMapViewHolder_ViewBinding extends AutocompleteViewHolder_ViewBinding {
  public UseMapViewHolder target;

  public UseMapViewHolder_ViewBinding(UseMapViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup here, while the base binding finds the same id optionally; the use-map
    // layout must contain it.
    target.m_primaryLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.autocomplete_list_use_map_title, "field 'm_primaryLabel'"), R.id.autocomplete_list_use_map_title, "field 'm_primaryLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    UseMapViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws before clearing.
    this.target = null;

    target.m_primaryLabel = null;

    // Last, so the base also drops the click listener.
    super.unbind();
  }
}
