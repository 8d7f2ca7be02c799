/*
 * Stores each text value handed to S as the presenter's view-model email, which later login and
 * forgot-password presses read.
 */
package com.zalsalia.rider.login;

public class EmailTextListener extends android.support.v4.media.e_2 {

    public final LoginPresenterImpl presenter;

    public EmailTextListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object email) {
        presenter.viewModel.email = (String) email;
    }
}
