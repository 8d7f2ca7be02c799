/*
 * Connects HomeActivity's drawer layout and toggle button fields to views found in the inflated
 * source, and routes debounced button clicks to onClickToggleDrawerButton. unbind reverses this
 * once by clearing the fields and the click listener; a second call throws IllegalStateException.
 */
package com.zalsalia.rider.home;

import android.view.View;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;
  public View toggleDrawerView;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;
    target.m_drawerLayout = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(source, R.id.drawer_layout, "field 'm_drawerLayout'"),
        R.id.drawer_layout, "field 'm_drawerLayout'", DrawerLayout.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.toggle_drawer_button, "field 'm_toggleDrawerButton' and method 'onClickToggleDrawerButton'");
    target.m_toggleDrawerButton = ViewBindingUtils.castView(view, R.id.toggle_drawer_button, "field 'm_toggleDrawerButton'", ImageButton.class);
    // The button view is kept so that unbind can remove the listener. The listener captured the
    // constructor's target and would otherwise still call into the activity after unbinding.
    toggleDrawerView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickToggleDrawerButton();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled, so any later unbind fails fast.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_drawerLayout = null;
    target.m_toggleDrawerButton = null;

    toggleDrawerView.setOnClickListener(null);
    toggleDrawerView = null;
  }
}
