package com.zalsalia.rider.changepassword;

import mvp.BaseView;

/**
 * Adds nothing to BaseView.
 */
public interface ChangePasswordHost extends BaseView
{

}
