/*
 * Wires the base holder's three optional views and its debounced row click, and undoes both in
 * unbind(). Each subclass binding calls this constructor first and this unbind() last.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.ImageView;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;
import butterknife.Unbinder;

import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.rider.views.widgets.BridjTextView;
import com.zalsalia.torrens.R;

public class AutocompleteViewHolder_ViewBinding implements Unbinder {
  public AutocompleteViewHolder target;

  public View clickTarget;

  public AutocompleteViewHolder_ViewBinding(final AutocompleteViewHolder target, View source) {
    this.target = target;

    // These three use plain findViewById rather than a required lookup, since not every row layout
    // has them.
    target.m_editButton = ViewBindingUtils.castView(source.findViewById(R.id.autocomplete_saved_location_edit_button), R.id.autocomplete_saved_location_edit_button, "field 'm_editButton'", BridjButton.class);
    target.m_UseMapIcon = ViewBindingUtils.castView(source.findViewById(R.id.autocomplete_list_use_map_icon), R.id.autocomplete_list_use_map_icon, "field 'm_UseMapIcon'", ImageView.class);
    target.m_UseMapTitle = ViewBindingUtils.castView(source.findViewById(R.id.autocomplete_list_use_map_title), R.id.autocomplete_list_use_map_title, "field 'm_UseMapTitle'", BridjTextView.class);
    // The container is looked up as required, so each row layout must include it.
    clickTarget = ViewBindingUtils.findRequiredView(source, R.id.autocomplete_list_item_container, "method 'itemClicked'");
    // onDebouncedClick forwards to itemClicked(); the anonymous listener holds the final target
    // parameter.
    clickTarget.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View source) {
        target.itemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutocompleteViewHolder target = this.target;
    // A second unbind() throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_editButton = null;
    target.m_UseMapIcon = null;
    target.m_UseMapTitle = null;

    // Removing the listener drops the view's reference to the holder through the anonymous class.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
