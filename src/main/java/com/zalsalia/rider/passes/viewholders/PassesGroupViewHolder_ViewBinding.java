/*
 * Sets PassesGroupViewHolder's trip-time and expand-button fields from a source view, failing
 * through findRequiredView when an id is missing and through castView when a type does not match.
 * unbind nulls both fields.
 */
package com.zalsalia.rider.passes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class PassesGroupViewHolder_ViewBinding implements Unbinder {
  public PassesGroupViewHolder target;

  public PassesGroupViewHolder_ViewBinding(PassesGroupViewHolder target, View source) {
    this.target = target;

    target.m_passTripTime = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.passes_trip_time, "field 'm_passTripTime'"), R.id.passes_trip_time, "field 'm_passTripTime'", TextView.class);
    target.m_expandButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.passes_trip_expand_btn, "field 'm_expandButton'"), R.id.passes_trip_expand_btn, "field 'm_expandButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    PassesGroupViewHolder target = this.target;
    // The target is detached before the fields are cleared, so a repeat unbind throws
    // IllegalStateException rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_passTripTime = null;
    target.m_expandButton = null;
  }
}
