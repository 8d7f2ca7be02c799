package com.zalsalia.rider.login;

/**
 * Empty role type that LoginFragment fills for the presenter.
 */
public interface LoginView  {
}
