/*
 * Forwards a login request to the fragment's presenter, which must not be null when this runs.
 */
package com.zalsalia.rider.login;

public class LoginRequestRunnable implements java.lang.Runnable {
  public LoginRequestRunnable(final LoginFragment target) {
    this.target = target;
  }

  @Override
  public void run() {
    target.presenter.onLoginRequested();
  }

  public final LoginFragment target;
}
