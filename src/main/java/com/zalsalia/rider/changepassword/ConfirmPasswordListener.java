/*
 * Receives each confirm-password string, clears the form's errors through the presenter, and then
 * stores the string as the view model's confirmPassword.
 */
package com.zalsalia.rider.changepassword;

public class ConfirmPasswordListener extends android.support.v4.media.e_2
{
    public final ChangePasswordPresenter presenter;

    public ConfirmPasswordListener(final ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        String result = (String) o;
        ChangePasswordPresenter.clearErrors(this.presenter);
        this.presenter.viewModel.confirmPassword = result;
    }
}
