/*
 * Marks the change-password screen as a BaseErrorView without adding any methods.
 */
package com.zalsalia.rider.changepassword;

import mvp.BaseErrorView;

public interface ChangePasswordErrorView extends BaseErrorView
{

}
