/*
 * Fills the two-line holder's two text fields after the base binding has set the shared fields and
 * row click, and clears them on unbind before the base clears its own.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.TextView;

import app.binding.ViewBindingUtils;

import com.zalsalia.torrens.R;

public class MultiLineViewHolder_ViewBinding extends AutocompleteViewHolder_ViewBinding {
  public MultiLineViewHolder target;

  public MultiLineViewHolder_ViewBinding(MultiLineViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Looked up as required, so the multi-line layout must contain both label views.
    target.m_primaryLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_primary_label, "field 'm_primaryLabel'"), R.id.text_primary_label, "field 'm_primaryLabel'", TextView.class);
    target.m_secondaryLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_secondary_label, "field 'm_secondaryLabel'"), R.id.text_secondary_label, "field 'm_secondaryLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiLineViewHolder target = this.target;
    // A second unbind() throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_primaryLabel = null;
    target.m_secondaryLabel = null;

    // Called last so the base binding removes the row click listener after these fields are gone.
    super.unbind();
  }
}
