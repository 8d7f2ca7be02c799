package com.zalsalia.rider.login;

import functions.ExecutorProvider;

public class PasswordErrorClearFunction implements ExecutorProvider {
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
