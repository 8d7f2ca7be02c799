/*
 * Fills the saved-location holder's text fields, rounded area and edit button after the base
 * binding runs, and clears them on unbind before the base binding clears its own fields.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ViewBindingUtils;

import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.torrens.R;

public class SavedLocationViewHolder_ViewBinding extends AutocompleteViewHolder_ViewBinding {
  public SavedLocationViewHolder target;

  public SavedLocationViewHolder_ViewBinding(SavedLocationViewHolder target, View source) {
    // Runs first, so the base fields, including the base edit button field, are set before these
    // five lookups.
    super(target, source);

    this.target = target;

    target.m_primaryLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_primary_label, "field 'm_primaryLabel'"), R.id.text_primary_label, "field 'm_primaryLabel'", TextView.class);
    target.m_secondaryLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_secondary_label, "field 'm_secondaryLabel'"), R.id.text_secondary_label, "field 'm_secondaryLabel'", TextView.class);
    target.m_primaryText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_primary, "field 'm_primaryText'"), R.id.text_primary, "field 'm_primaryText'", TextView.class);
    target.m_roundArea = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rounding_area, "field 'm_roundArea'"), R.id.rounding_area, "field 'm_roundArea'", RelativeLayout.class);
    // Assigns the subclass's own m_editButton; as a required lookup, it needs the button in the
    // work/home layout, unlike the base binding's optional lookup.
    target.m_editButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.autocomplete_saved_location_edit_button, "field 'm_editButton'"), R.id.autocomplete_saved_location_edit_button, "field 'm_editButton'", BridjButton.class);
  }

  @Override
  public void unbind() {
    SavedLocationViewHolder target = this.target;
    // A second unbind() throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_primaryLabel = null;
    target.m_secondaryLabel = null;
    target.m_primaryText = null;
    target.m_roundArea = null;
    // Clears only the subclass's field; super.unbind() clears the hidden base field.
    target.m_editButton = null;

    // Last, so the base binding also removes the row click listener.
    super.unbind();
  }
}
