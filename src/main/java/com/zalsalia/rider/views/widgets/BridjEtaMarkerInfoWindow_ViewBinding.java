/*
 * Binds and clears the m_eta field of a BridjEtaMarkerInfoWindow. The constructor looks up
 * eta_label under source and casts it to TextView. unbind nulls the target before the field, so a
 * second unbind throws IllegalStateException.
 */
package com.zalsalia.rider.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class BridjEtaMarkerInfoWindow_ViewBinding implements Unbinder
{
  public BridjEtaMarkerInfoWindow target;

  public BridjEtaMarkerInfoWindow_ViewBinding(BridjEtaMarkerInfoWindow target, View source) {
    this.target = target;

    target.m_eta = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.eta_label, "field 'm_eta'"), R.id.eta_label, "field 'm_eta'", TextView.class);
  }

  @Override
  public void unbind()
  {
    BridjEtaMarkerInfoWindow target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.m_eta = null;
    }
  }
}
