/*
 * Rx mapping step that clears the password field's error on every emitted value and passes the
 * text on as a String.
 */
package com.zalsalia.rider.login;

import rx.functions.Func1;

public class PasswordErrorClearFunction implements Func1 {
  public PasswordErrorClearFunction(final LoginFragment target) {
    this.target = target;
  }

  @Override
  public Object call(final Object arg) {
    final java.lang.CharSequence password = (java.lang.CharSequence) arg;

    target.m_passwordEditText.setError(null);

    return password.toString();
  }

  public final LoginFragment target;
}
