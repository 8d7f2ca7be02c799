/*
 * Connects an AutocompleteFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment. It also wires the back
 * and clear buttons to the fragment's handlers through debounced click listeners. unbind reverses
 * this: it nulls every fragment field, removes both listeners and drops the fragment reference, so
 * it may run only once per binding.
 */
package com.zalsalia.rider.autocomplete;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

public class AutocompleteFragment_ViewBinding implements Unbinder {
  public AutocompleteFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own button field has
   * been cleared.
   */
  public View backButtonView;

  public View clearButtonView;

  public AutocompleteFragment_ViewBinding(final AutocompleteFragment target, View source) {
    this.target = target;

    target.m_container = ViewBindingUtils.findRequiredView(source, R.id.autocomplete_container, "field 'm_container'");
    target.m_searchTitleTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.autocomplete_title_label, "field 'm_searchTitleTextView'"), R.id.autocomplete_title_label, "field 'm_searchTitleTextView'", TextView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.image_button_back, "field 'm_backButton' and method 'backButtonIconPressed'");
    target.m_backButton = ViewBindingUtils.castView(view, R.id.image_button_back, "field 'm_backButton'", ImageButton.class);
    backButtonView = view;
    // Taps pass through onDebouncedClick to the fragment's backButtonIconPressed, which forwards
    // to its presenter.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override public void onDebouncedClick(View p0) {
        target.backButtonIconPressed();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.image_button_clear, "field 'm_clearButton' and method 'clearButtonPressed'");
    target.m_clearButton = ViewBindingUtils.castView(view, R.id.image_button_clear, "field 'm_clearButton'", ImageButton.class);
    clearButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override public void onDebouncedClick(View p0) {
        target.clearButtonPressed();
      }
    });
    target.m_searchEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.edit_text_autocomplete, "field 'm_searchEditText'"), R.id.edit_text_autocomplete, "field 'm_searchEditText'", EditText.class);
    target.m_recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recycler_view_autocomplete, "field 'm_recyclerView'"), R.id.recycler_view_autocomplete, "field 'm_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutocompleteFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_container = null;
    target.m_searchTitleTextView = null;
    target.m_backButton = null;
    target.m_clearButton = null;
    target.m_searchEditText = null;
    target.m_recyclerView = null;

    // The anonymous listeners capture the fragment, so removing them stops the button views from
    // keeping it reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
