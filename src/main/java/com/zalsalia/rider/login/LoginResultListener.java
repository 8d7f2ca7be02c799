/*
 * Finishes a password login. A value given to S is cast to User and handed to onUserLoggedIn,
 * while a Throwable given to c is logged as a failed login and shown by the fragment.
 */
package com.zalsalia.rider.login;

import com.zalsalia.rider.models.User;

import app.rider.support.Analytics;

public class LoginResultListener extends android.support.v4.media.e_2 {

    public final LoginPresenterImpl presenter;

    public LoginResultListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object value) {
        presenter.onUserLoggedIn((User) value);
    }

    @Override public void c(Throwable e) {
        Analytics.trackViewNoArgs("mobile:ux:login:view:login-failed");
        ((LoginFragment) presenter.view).showError(e);
    }
}
