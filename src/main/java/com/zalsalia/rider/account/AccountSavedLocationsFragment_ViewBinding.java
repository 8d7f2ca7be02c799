/*
 * Connects AccountSavedLocationsFragment's container and list fields to views in the inflated
 * layout and clears them on request. The constructor fills both fields, and unbind nulls them and
 * then refuses to run again.
 */
package com.zalsalia.rider.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

public class AccountSavedLocationsFragment_ViewBinding implements Unbinder {

  public AccountSavedLocationsFragment target;

  public AccountSavedLocationsFragment_ViewBinding(
      AccountSavedLocationsFragment target, View source) {
    this.target = target;

    target.m_container = ViewBindingUtils.findRequiredView(source, R.id.saved_locations_container, "field 'm_container'");
    // Looks up the view, then checks that it is a RecyclerView. The description string names the
    // field in any error raised when the view is missing or has the wrong type.
    target.m_recyclerView =
        ViewBindingUtils.castView(
            ViewBindingUtils.findRequiredView(source, R.id.recycler_view_saved_locations, "field 'm_recyclerView'"),
            R.id.recycler_view_saved_locations,
            "field 'm_recyclerView'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountSavedLocationsFragment target = this.target;
    // A cleared target marks the binding as used, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is released before its fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.m_container = null;
    target.m_recyclerView = null;
  }
}
