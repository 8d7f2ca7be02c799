/*
 * Takes each current-password string it is handed, clears the presenter's errors first, and then
 * records the string as the view model's currentPassword.
 */
package com.zalsalia.rider.changepassword;

public class CurrentPasswordListener extends android.support.v4.media.e_2
{
    public final ChangePasswordPresenter presenter;

    public CurrentPasswordListener(final ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        String result = (String) o;
        ChangePasswordPresenter.clearErrors(this.presenter);
        this.presenter.viewModel.currentPassword = result;
    }
}
