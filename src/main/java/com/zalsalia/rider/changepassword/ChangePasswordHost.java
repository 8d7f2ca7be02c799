package com.zalsalia.rider.changepassword;

import mvp.BaseView;

/**
 * The change-password screen as its presenter fills and checks it.
 */
public interface ChangePasswordHost extends BaseView
{
    void setCurrentPasswordText(String text);

    void setNewPasswordText(String text);

    void setConfirmPasswordText(String text);

    void showKeyboard();

    void hideKeyboard();

    void showCurrentPasswordError(int errorId);

    void showNewPasswordError(int errorId);

    void showConfirmPasswordError(int errorId);
}
