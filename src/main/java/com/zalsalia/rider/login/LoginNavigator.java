/*
 * Navigator contract for the login screen; it adds nothing to BaseErrorView, and LoginFragment
 * implements it.
 */
package com.zalsalia.rider.login;

import mvp.BaseErrorView;

public interface LoginNavigator extends BaseErrorView {
}
