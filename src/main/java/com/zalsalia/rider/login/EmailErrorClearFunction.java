/*
 * Rx mapping step that clears the email field's error on every emitted value and passes the text
 * on as a String.
 */
package com.zalsalia.rider.login;

import rx.functions.Func1;

public class EmailErrorClearFunction implements Func1 {
  public EmailErrorClearFunction(final LoginFragment target) {
    this.target = target;
  }

  @Override
  public Object call(final Object arg) {
    final java.lang.CharSequence email = (java.lang.CharSequence) arg;

    target.m_emailEditText.setError(null);

    return email.toString();
  }

  public final LoginFragment target;
}
