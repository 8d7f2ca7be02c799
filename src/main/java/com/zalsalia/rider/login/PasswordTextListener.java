/*
 * Stores each text value handed to S as the view-model password, which LoginClickListener reads
 * when validating a login.
 */
package com.zalsalia.rider.login;

public class PasswordTextListener extends android.support.v4.media.e_2 {

    public final LoginPresenterImpl presenter;

    public PasswordTextListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object password) {
        presenter.viewModel.password = (String) password;
    }
}
