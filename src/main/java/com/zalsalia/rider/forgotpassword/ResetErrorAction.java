/*
 * Reports a failed password reset by naming an error analytics event that carries the throwable's
 * message and class name. It then closes the progress dialog and shows an error dialog for the
 * throwable, passing the generic oops string resource.
 */
package com.zalsalia.rider.forgotpassword;

import com.zalsalia.torrens.R;

import app.rider.support.Analytics.AnalyticsEvent;

import rx.functions.Action1;

public class ResetErrorAction implements Action1<Throwable> {
    public final ForgotPasswordPresenter presenter;

    public ResetErrorAction(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        AnalyticsEvent event = presenter.newAnalyticsEvent();
        event.name = "mobile:ux:forgot-password:user:save-error";
        event.addProperty("error", error.getMessage());
        event.addProperty("context", error.getClass().getSimpleName());
        presenter.progressDialog.dismissProgressDialog();
        presenter.progressDialog.showThrowableError(error, R.string.oops_something_went_wrong, null);
    }
}
