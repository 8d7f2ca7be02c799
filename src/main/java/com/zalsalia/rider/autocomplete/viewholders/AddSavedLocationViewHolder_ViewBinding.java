/*
 * Fills the add-saved-location holder's three text fields and rounded area from its row view and
 * clears them on unbind. The base binding first wires the shared fields and the row click.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ViewBindingUtils;

import com.zalsalia.torrens.R;

public class AddSavedLocationViewHolder_ViewBinding extends AutocompleteViewHolder_ViewBinding {
  public AddSavedLocationViewHolder target;

  public AddSavedLocationViewHolder_ViewBinding(AddSavedLocationViewHolder target, View source) {
    // The base constructor runs first, so the shared fields and the click listener exist before
    // these four lookups.
    super(target, source);

    this.target = target;

    // Each view is looked up as required and cast to its field's type; the quoted string names the
    // field for error messages.
    target.m_primaryLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_primary_label, "field 'm_primaryLabel'"), R.id.text_primary_label, "field 'm_primaryLabel'", TextView.class);
    target.m_secondaryLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_secondary_label, "field 'm_secondaryLabel'"), R.id.text_secondary_label, "field 'm_secondaryLabel'", TextView.class);
    target.m_primaryText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_primary, "field 'm_primaryText'"), R.id.text_primary, "field 'm_primaryText'", TextView.class);
    target.m_roundArea = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rounding_area, "field 'm_roundArea'"), R.id.rounding_area, "field 'm_roundArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddSavedLocationViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind() throw rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_primaryLabel = null;
    target.m_secondaryLabel = null;
    target.m_primaryText = null;
    target.m_roundArea = null;

    // Runs last so the base binding clears its own fields and removes the row click listener.
    super.unbind();
  }
}
