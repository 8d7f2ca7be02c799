/*
 * Empty marker interface that the change-password fragment implements for its presenter.
 */
package com.zalsalia.rider.changepassword;

public interface ChangePasswordView
{

}
