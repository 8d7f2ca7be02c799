/*
 * On a successful password reset, leaves a breadcrumb, names a success analytics event, closes the
 * progress dialog and shows an alert whose OK button runs FinishActivityRunnable to close the
 * screen.
 */
package com.zalsalia.rider.forgotpassword;

import com.zalsalia.torrens.R;

import rx.functions.Action0;

public class ResetSuccessAction implements Action0 {
    public final ForgotPasswordPresenter presenter;

    public ResetSuccessAction(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.logger.leaveBreadcrumb("ForgotPasswordPresenter", "Password Reset");
        presenter.newAnalyticsEvent().name = "mobile:ux:forgot-password:user:save-success";
        presenter.progressDialog.dismissProgressDialog();
        presenter.progressDialog.showAlertWithOk(R.string.success_dialog_title,
                R.string.forgot_password_success_dialog_msg, R.string.ok_btn_text,
                new FinishActivityRunnable(presenter));
    }
}
