/*
 * Binds LoginFragment's nine widget fields to views in the inflated layout and clears them again.
 * The constructor looks up each id through findRequiredView, casts the result to the field's
 * widget type and stores it on the target. unbind nulls the same nine fields and detaches the
 * target. Each field appears in both methods, so adding or removing a bound widget means editing
 * both methods and the fragment's @BindView fields together.
 */
package com.zalsalia.rider.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ViewBindingUtils;

import com.zalsalia.torrens.R;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each call passes the field description so a lookup or cast problem can name the field. The
    // id is given twice: once for finding the view and once for casting it.
    target.m_loginButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.login_button, "field 'm_loginButton'"), R.id.login_button, "field 'm_loginButton'", Button.class);
    target.m_emailEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.username, "field 'm_emailEditText'"), R.id.username, "field 'm_emailEditText'", EditText.class);
    target.m_passwordEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.password, "field 'm_passwordEditText'"), R.id.password, "field 'm_passwordEditText'", EditText.class);
    target.m_forgotPasswordButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.login_textview_forgot, "field 'm_forgotPasswordButton'"), R.id.login_textview_forgot, "field 'm_forgotPasswordButton'", TextView.class);
    target.m_joinNowButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.join_now, "field 'm_joinNowButton'"), R.id.join_now, "field 'm_joinNowButton'", TextView.class);
    target.m_transportJoinNowButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_transport_join_now, "field 'm_transportJoinNowButton'"), R.id.txt_transport_join_now, "field 'm_transportJoinNowButton'", TextView.class);
    target.m_loginTransportConnectButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.login_button_transport_connect, "field 'm_loginTransportConnectButton'"), R.id.login_button_transport_connect, "field 'm_loginTransportConnectButton'", LinearLayout.class);
    target.m_transportConnectLoginView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.layout_transport_login, "field 'm_transportConnectLoginView'"), R.id.layout_transport_login, "field 'm_transportConnectLoginView'", RelativeLayout.class);
    target.m_qrScannerButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.qrscanner, "field 'm_qrScannerButton'"), R.id.qrscanner, "field 'm_qrScannerButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // `target` also serves as the bound flag. It is cleared before the fields are nulled, so a
    // second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the view hierarchy that onDestroyView is tearing
    // down.
    target.m_loginButton = null;
    target.m_emailEditText = null;
    target.m_passwordEditText = null;
    target.m_forgotPasswordButton = null;
    target.m_joinNowButton = null;
    target.m_transportJoinNowButton = null;
    target.m_loginTransportConnectButton = null;
    target.m_transportConnectLoginView = null;
    target.m_qrScannerButton = null;
  }
}
