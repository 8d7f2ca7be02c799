/*
 * Wires AccountFragment's annotated views and click handlers to a given layout and undoes that
 * wiring on unbind. The constructor looks up each required view, casts it into the matching
 * fragment field, and attaches debounced click listeners that call the fragment's handlers; the
 * clickable views are kept so unbind can remove their listeners. Unbinding works only once.
 */
package com.zalsalia.rider.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

/**
 * Binding for the fragment layout controls.
 */
public class AccountFragment_ViewBinding implements Unbinder {

  /**
   * Non-null until unbind, which uses it to detect a second call.
   */
  public AccountFragment target;

  public View creditCardValueView;

  public View creditCardLabelView;

  public View passwordView;

  public View passwordValueView;

  public View deleteAccountButtonView;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the view is not of the stated class.
    target.m_nameTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.name_value, "field 'm_nameTextView'"), R.id.name_value, "field 'm_nameTextView'", TextView.class);
    target.m_emailTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.email_value, "field 'm_emailTextView'"), R.id.email_value, "field 'm_emailTextView'", TextView.class);
    // One lookup serves both the text field and its click handler, so the same view is cast and
    // also given a listener.
    View creditCardValue = ViewBindingUtils.findRequiredView(source, R.id.cc_value, "field 'm_ccTextView' and method 'onClickCreditCard'");
    target.m_ccTextView = ViewBindingUtils.castView(creditCardValue, R.id.cc_value, "field 'm_ccTextView'", TextView.class);
    creditCardValueView = creditCardValue;
    // Taps go through a debounced listener before reaching onClickCreditCard.
    creditCardValue.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View click) {
        target.onClickCreditCard();
      }
    });

    target.m_layoutPromoText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.layout_promo_text, "field 'm_layoutPromoText'"), R.id.layout_promo_text, "field 'm_layoutPromoText'", LinearLayout.class);
    target.m_recyclerViewUserFace = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerViewUserFace, "field 'm_recyclerViewUserFace'"), R.id.recyclerViewUserFace, "field 'm_recyclerViewUserFace'", RecyclerView.class);
    target.m_ccPaymentArea = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.payments_area, "field 'm_ccPaymentArea'"), R.id.payments_area, "field 'm_ccPaymentArea'", RelativeLayout.class);
    // The label and the value both route to onClickCreditCard, so either view opens the card
    // screen.
    View creditCardLabel =  ViewBindingUtils.findRequiredView(source, R.id.cc_label, "method 'onClickCreditCard'");
    creditCardLabelView = creditCardLabel;
    creditCardLabel.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View click) {
        target.onClickCreditCard();
      }
    });

    // Both password views call onClickPassword.
    View password = ViewBindingUtils.findRequiredView(source, R.id.password, "method 'onClickPassword'");
    passwordView = password;
    password.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View click) {
        target.onClickPassword();
      }
    });

    View passwordValue =  ViewBindingUtils.findRequiredView(source, R.id.password_value, "method 'onClickPassword'");
    passwordValueView = passwordValue;
    passwordValue.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View click) {
        target.onClickPassword();
      }
    });

    View deleteAccountButton = ViewBindingUtils.findRequiredView(source, R.id.account_delete_button, "method 'onClickDeleteAccount'");
    deleteAccountButtonView = deleteAccountButton;
    deleteAccountButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View click) {
        target.onClickDeleteAccount();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before being cleared so its fields can still be nulled below.
    AccountFragment target = this.target;
    if (target == null) {
      // A second unbind finds the target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared first, so the target is marked unbound before any listener or field is removed.
    this.target = null;

    target.m_nameTextView = null;
    target.m_emailTextView = null;
    target.m_ccTextView = null;
    target.m_layoutPromoText = null;
    target.m_recyclerViewUserFace = null;
    target.m_ccPaymentArea = null;

    // Each stored view loses its click listener before its reference is dropped, so no view keeps
    // calling into the fragment.
    this.creditCardValueView.setOnClickListener(null);
    this.creditCardValueView = null;
    this.creditCardLabelView.setOnClickListener(null);
    this.creditCardLabelView = null;
    this.passwordView.setOnClickListener(null);
    this.passwordView = null;
    this.passwordValueView.setOnClickListener(null);
    this.passwordValueView = null;
    this.deleteAccountButtonView.setOnClickListener(null);
    this.deleteAccountButtonView = null;
  }
}
