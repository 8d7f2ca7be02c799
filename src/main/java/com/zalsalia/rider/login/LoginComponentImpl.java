/*
 * Holds the LoginModule from which LoginFragment reads its context, view, host, navigator and
 * saved state.
 */
package com.zalsalia.rider.login;

public final class LoginComponentImpl implements LoginComponent {
  public final LoginModule module;

  public LoginComponentImpl(LoginModule module, MediaTypeUtils marker) {
    this.module = module;
  }
}
