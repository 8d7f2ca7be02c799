/*
 * Clears the presenter's errors whenever a new-password string arrives, and then keeps that string
 * as the view model's newPassword.
 */
package com.zalsalia.rider.changepassword;

public class NewPasswordListener extends android.support.v4.media.e_2
{
    public final ChangePasswordPresenter presenter;

    public NewPasswordListener(final ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        String result = (String) o;
        ChangePasswordPresenter.clearErrors(this.presenter);
        this.presenter.viewModel.newPassword = result;
    }
}
