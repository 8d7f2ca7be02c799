/*
 * Wires the forgot-password layout to ForgotPasswordFragment, storing the email field on the
 * fragment and routing reset-button clicks to onClickResetPasswordButton until unbind.
 */
package com.zalsalia.rider.forgotpassword;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalia.torrens.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  public ForgotPasswordFragment target;

  public View resetPasswordButton;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, naming the field in
    // its message.
    target.m_emailInput = Utils.castView(Utils.findRequiredView(source, R.id.email_input, "field 'm_emailInput'"), R.id.email_input, "field 'm_emailInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_btn, "method 'onClickResetPasswordButton'");
    resetPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickResetPasswordButton();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.m_emailInput = null;

    // Removing the listener stops the button from reaching the fragment after unbinding.
    resetPasswordButton.setOnClickListener(null);
    resetPasswordButton = null;
  }
}
