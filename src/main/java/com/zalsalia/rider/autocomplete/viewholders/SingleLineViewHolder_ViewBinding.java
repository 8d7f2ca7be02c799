/*
 * Fills the single-line holder's one label after the base binding wires the shared fields and row
 * click, and clears it on unbind before the base binding.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.TextView;

import app.binding.ViewBindingUtils;

import com.zalsalia.torrens.R;

public class SingleLineViewHolder_ViewBinding extends AutocompleteViewHolder_ViewBinding {
  public SingleLineViewHolder target;

  public SingleLineViewHolder_ViewBinding(SingleLineViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Looked up as required, so the single-line layout must contain this view.
    target.m_primaryLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_primary_label, "field 'm_primaryLabel'"), R.id.text_primary_label, "field 'm_primaryLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws before the field is cleared.
    this.target = null;

    target.m_primaryLabel = null;

    // Last, so the base also drops the click listener.
    super.unbind();
  }
}
