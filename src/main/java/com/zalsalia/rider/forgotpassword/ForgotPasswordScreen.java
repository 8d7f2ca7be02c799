/*
 * Error-view role, with no extra members, that ForgotPasswordFragment implements for its
 * presenter.
 */
package com.zalsalia.rider.forgotpassword;

import mvp.BaseErrorView;

public interface ForgotPasswordScreen extends BaseErrorView{
}
