/*
 * Fills and clears the three child-view fields of a BridjEtaView. Each lookup finds the view under
 * source by id and casts it to the field's type, and names the field in any failure message.
 * unbind clears the target first, so a repeated call throws IllegalStateException. It then nulls
 * each field, dropping the view's references to its children.
 */
package com.zalsalia.rider.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class BridjEtaView_ViewBinding implements Unbinder
{
  public BridjEtaView target;

  public BridjEtaView_ViewBinding(BridjEtaView target, View source) {
    this.target = target;

    target.m_indicator = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.eta_indicator_icon, "field 'm_indicator'"), R.id.eta_indicator_icon, "field 'm_indicator'", ImageView.class);
    target.m_icon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.eta_icon, "field 'm_icon'"), R.id.eta_icon, "field 'm_icon'", ImageView.class);
    target.m_eta = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.eta_label, "field 'm_eta'"), R.id.eta_label, "field 'm_eta'", TextView.class);
  }

  @Override
  public void unbind() {
    BridjEtaView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.m_indicator = null;
      target.m_icon = null;
      target.m_eta = null;
    }
  }
}
