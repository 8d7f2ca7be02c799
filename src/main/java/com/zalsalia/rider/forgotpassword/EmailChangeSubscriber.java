/*
 * Takes each email string it is handed, clears any error shown on the email field, and stores the
 * value untrimmed in the presenter's view model.
 */
package com.zalsalia.rider.forgotpassword;

public class EmailChangeSubscriber extends android.support.v4.media.e_2 {
    public final ForgotPasswordPresenter presenter;

    public EmailChangeSubscriber(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        String value = (String) o;
        ((ForgotPasswordFragment) presenter.view).m_emailInput.setError(null);
        presenter.viewModel.email = value;
    }
}
