/*
 * Binding for DrawerViewHolder. The constructor assigns the holder's label TextView from the row
 * view and sets a DebouncedClickListener on the row container that calls the holder's onClick().
 * unbind() clears the label and detaches that listener, and it may run only once.
 */
package com.zalsalia.rider.drawer.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.c_2;

public class DrawerViewHolder_ViewBinding implements Unbinder {
  public com.zalsalia.rider.drawer.viewholders.DrawerViewHolder target;

  /**
   * Kept so unbind() can detach the click listener from the container.
   */
  public View itemContainer;

  public DrawerViewHolder_ViewBinding(DrawerViewHolder target, View source) {
    this.target = target;

    View view;
    target.m_primaryLabel = c_2.a(c_2.b(source, R.id.drawer_list_item_label, "field 'm_primaryLabel'"), R.id.drawer_list_item_label, "field 'm_primaryLabel'", TextView.class);
    view = c_2.b(source, R.id.drawer_list_item_container, "method 'onClick'");
    itemContainer = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    com.zalsalia.rider.drawer.viewholders.DrawerViewHolder target = this.target;
    // A second unbind() throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_primaryLabel = null;

    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
