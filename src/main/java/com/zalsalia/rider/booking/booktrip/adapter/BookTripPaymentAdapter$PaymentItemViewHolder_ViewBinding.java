/*
 * Looks up the payment row's icon and label views by id, casts them to ImageView and TextView and
 * stores them on the row holder. unbind() nulls both fields again and works once per binding.
 */
package com.zalsalia.rider.booking.booktrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class BookTripPaymentAdapter$PaymentItemViewHolder_ViewBinding implements Unbinder {
  public BookTripPaymentAdapter.PaymentItemViewHolder target;

  public BookTripPaymentAdapter$PaymentItemViewHolder_ViewBinding(BookTripPaymentAdapter.PaymentItemViewHolder target, View source) {
    this.target = target;

    target.m_imgPayment = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_payment, "field 'm_imgPayment'"), R.id.img_payment, "field 'm_imgPayment'", ImageView.class);
    target.m_payment = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txtPayment, "field 'm_payment'"), R.id.txtPayment, "field 'm_payment'", TextView.class);
  }

  @Override
  public void unbind() {
    BookTripPaymentAdapter.PaymentItemViewHolder target = this.target;
    // A second unbind() throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_imgPayment = null;
    target.m_payment = null;
  }
}
