/*
 * Binds a face row's ImageView from the img_user id when the holder is built, and clears it on
 * unbind. A second unbind throws.
 */
package com.zalsalia.rider.account;

import android.view.View;
import android.widget.ImageView;

import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

public class UserFaceAdapter$UserFaceItemViewHolder_ViewBinding implements Unbinder {
  public UserFaceAdapter.UserFaceItemViewHolder target;

  public UserFaceAdapter$UserFaceItemViewHolder_ViewBinding(UserFaceAdapter.UserFaceItemViewHolder target, View source) {
    this.target = target;

    target.m_imgUser = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_user, "field 'm_imgUser'"), R.id.img_user, "field 'm_imgUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserFaceAdapter.UserFaceItemViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_imgUser = null;
  }
}
