/*
 * Binds PassesItemViewHolder's five view fields (trip time, pickup and dropoff addresses, status
 * layout and status text) from a source view by id. findRequiredView fails when an id is missing,
 * and castView checks that each view matches its declared type. The binding keeps the holder in
 * target until unbind nulls each field; unbind may run only once.
 */
package com.zalsalia.rider.passes.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class PassesItemViewHolder_ViewBinding implements Unbinder {
  public PassesItemViewHolder target;

  public PassesItemViewHolder_ViewBinding(PassesItemViewHolder target, View source) {
    this.target = target;

    target.m_passTripTime = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.passes_trip_time, "field 'm_passTripTime'"), R.id.passes_trip_time, "field 'm_passTripTime'", TextView.class);
    target.m_pickupAddress = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_address_pickup, "field 'm_pickupAddress'"), R.id.txt_address_pickup, "field 'm_pickupAddress'", TextView.class);
    target.m_dropoffAddress = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_address_dropoff, "field 'm_dropoffAddress'"), R.id.txt_address_dropoff, "field 'm_dropoffAddress'", TextView.class);
    target.m_statusLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.layout_trip_status, "field 'm_statusLayout'"), R.id.layout_trip_status, "field 'm_statusLayout'", LinearLayout.class);
    target.m_bookingStatus = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_trip_status, "field 'm_bookingStatus'"), R.id.txt_trip_status, "field 'm_bookingStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PassesItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException and the
    // binding stops referencing the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_passTripTime = null;
    target.m_pickupAddress = null;
    target.m_dropoffAddress = null;
    target.m_statusLayout = null;
    target.m_bookingStatus = null;
  }
}
