/*
 * Resets the login screen: it sets the login button text to the link string and hides the
 * transport login layout.
 */
package com.zalsalia.rider.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalsalia.torrens.R;

public class LoginUiResetRunnable implements java.lang.Runnable {
  public LoginUiResetRunnable(final LoginFragment target) {
    this.target = target;
  }

  @Override
  public void run() {
    Button loginButton = target.m_loginButton;

      // Either view may be null once the bindings are cleared, so each one is checked and skipped
      // on its own.
      if (loginButton != null) {
      loginButton.setText(R.string.text_link);
    }

      RelativeLayout transportLoginView = target.m_transportConnectLoginView;

      if (transportLoginView != null) {
      transportLoginView.setVisibility(View.GONE);
    }
  }

  public final LoginFragment target;
}
