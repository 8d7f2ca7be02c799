package com.zalsalia.rider.login;

import functions.ExecutorProvider;

public class EmailErrorClearFunction implements ExecutorProvider {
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
