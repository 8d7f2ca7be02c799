/*
 * Binds DrawerFragment's view fields from an inflated layout and wires click listeners to its
 * handler methods; unbind reverses both. The constructor looks up each view by id, casts it to its
 * field's type and keeps every clickable view so its listener can be removed later. Six views get
 * listeners, but only four of them back fragment fields. unbind works once per binding and throws
 * on a second call.
 */
package com.zalsalia.rider.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then doubles as the guard against unbinding twice.
   */
  public DrawerFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  public View logoutButton;

  public View helpButton;

  public View developerButton;

  public View profileArea;

  public View privacyButton;

  public View termsConditionsButton;

  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field, and handler where there is one, that the
    // view serves.
    target.m_recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.drawer_fragment_recycler_view, "field 'm_recyclerView'"), R.id.drawer_fragment_recycler_view, "field 'm_recyclerView'", RecyclerView.class);
    target.m_userface = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.user_picture, "field 'm_userface'"), R.id.user_picture, "field 'm_userface'", ImageView.class);
    target.m_username = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.user_name, "field 'm_username'"), R.id.user_name, "field 'm_username'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.logout_button, "field 'm_logout' and method 'onLogout'");
    target.m_logout = ViewBindingUtils.castView(view, R.id.logout_button, "field 'm_logout'", TextView.class);
    logoutButton = view;
    // onDebouncedClick calls the fragment handler through the constructor's target parameter, not
    // the field.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onLogout();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.help_button, "field 'm_help' and method 'onHelp'");
    target.m_help = ViewBindingUtils.castView(view, R.id.help_button, "field 'm_help'", TextView.class);
    helpButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onHelp();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.developer_button, "field 'm_developer' and method 'onDeveloper'");
    target.m_developer = ViewBindingUtils.castView(view, R.id.developer_button, "field 'm_developer'", TextView.class);
    developerButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onDeveloper();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.profile_area, "field 'm_profileArea' and method 'onProfile'");
    target.m_profileArea = ViewBindingUtils.castView(view, R.id.profile_area, "field 'm_profileArea'", LinearLayout.class);
    profileArea = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onProfile();
      }
    });
    // Privacy and terms views have handlers but no fragment field, so only a listener is attached.
    view = ViewBindingUtils.findRequiredView(source, R.id.privacy_button, "method 'onPrivacy'");
    privacyButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onPrivacy();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.terms_conditions_button, "method 'onTermsConditions'");
    termsConditionsButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onTermsConditions();
      }
    });
  }

  @Override
  public void unbind() {
    DrawerFragment target = this.target;
    // A second call throws, so the fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_recyclerView = null;
    target.m_userface = null;
    target.m_username = null;
    target.m_logout = null;
    target.m_help = null;
    target.m_developer = null;
    target.m_profileArea = null;

    // The anonymous listeners hold the fragment through the constructor's target, so removing them
    // is what stops the views from referencing it.
    logoutButton.setOnClickListener(null);
    logoutButton = null;
    helpButton.setOnClickListener(null);
    helpButton = null;
    developerButton.setOnClickListener(null);
    developerButton = null;
    profileArea.setOnClickListener(null);
    profileArea = null;
    privacyButton.setOnClickListener(null);
    privacyButton = null;
    termsConditionsButton.setOnClickListener(null);
    termsConditionsButton = null;
  }
}
