/*
 * Connects nine AddressPickerFragment fields to views in the inflated layout: the results list,
 * the search field, back and clear buttons, a no-result label, a progress bar, and the map
 * option's layout, icon and label. The constructor looks up each id, checks its type and assigns
 * it. unbind nulls all nine fields once and throws if called again.
 */
package com.zalsalia.rider.addresspicker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

public class AddressPickerFragment_ViewBinding implements Unbinder {
  public AddressPickerFragment target;

  public AddressPickerFragment_ViewBinding(AddressPickerFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not of the
    // expected class, so a layout change that drops a view fails here instead of later.
    target.addressPickerRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recycler_view_address_picker, "field 'addressPickerRecyclerView'"), R.id.recycler_view_address_picker, "field 'addressPickerRecyclerView'", RecyclerView.class);
    target.searchEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.edit_text_search_query, "field 'searchEditText'"), R.id.edit_text_search_query, "field 'searchEditText'", EditText.class);
    target.backButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.image_button_back, "field 'backButton'"), R.id.image_button_back, "field 'backButton'", ImageButton.class);
    // The no-result label and the map-option views that follow are bound the same way as the
    // search controls.
    target.noResultTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.address_picker_no_result_textview, "field 'noResultTextView'"), R.id.address_picker_no_result_textview, "field 'noResultTextView'", TextView.class);
    target.mapPickerLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.address_picker_use_map_layout, "field 'mapPickerLayout'"), R.id.address_picker_use_map_layout, "field 'mapPickerLayout'", LinearLayout.class);
    target.mapPickerIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.address_picker_use_map_icon, "field 'mapPickerIcon'"), R.id.address_picker_use_map_icon, "field 'mapPickerIcon'", ImageView.class);
    target.searchProgressBar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.search_progress_bar, "field 'searchProgressBar'"), R.id.search_progress_bar, "field 'searchProgressBar'", ProgressBar.class);
    target.clearSearchQueryButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.image_button_clear, "field 'clearSearchQueryButton'"), R.id.image_button_clear, "field 'clearSearchQueryButton'", ImageButton.class);
    target.mapPickerTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.address_picker_use_map_textview, "field 'mapPickerTextView'"), R.id.address_picker_use_map_textview, "field 'mapPickerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressPickerFragment target = this.target;
    // A null target shows the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, which makes any later unbind call take the exception path
    // above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one list must be
    // added to the other too.
    target.addressPickerRecyclerView = null;
    target.searchEditText = null;
    target.backButton = null;
    target.noResultTextView = null;
    target.mapPickerLayout = null;
    target.mapPickerIcon = null;
    target.searchProgressBar = null;
    target.clearSearchQueryButton = null;
    target.mapPickerTextView = null;
  }
}
