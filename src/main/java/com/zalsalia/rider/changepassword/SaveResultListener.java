/*
 * Handles the outcome of a password save. On success it leaves a breadcrumb, dismisses the
 * progress dialog and shows a success alert whose action is ExitAfterSaveRunnable. It also stores
 * the returned User through SessionManager when keepSignedIn is set. On failure it dismisses the
 * progress dialog and then either marks the current-password input or shows a general error
 * dialog.
 */
package com.zalsalia.rider.changepassword;

import com.zalsalia.rider.models.User;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;

import errors.InvalidPasswordException;

import app.rider.support.Analytics;

public class SaveResultListener extends android.support.v4.media.e_2
{
    public final ChangePasswordPresenter presenter;

    public SaveResultListener(final ChangePasswordPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o)
    {
        User user = (User) o;
        this.presenter.logger.leaveBreadcrumb("ChangePasswordPresenter", "Password Changed");

        Analytics.AnalyticsEvent event = this.presenter.createAnalyticsEvent();
        event.name = "mobile:ux:change-password:user:save-success";
        Analytics analytics = Analytics.INSTANCE;
        Analytics analyticsInstance = Analytics.INSTANCE;

        this.presenter.loader.dismissProgressDialog();
        // The alert appears before the user is stored; leaving the screen is left to
        // ExitAfterSaveRunnable as the alert's action.
        this.presenter.loader.showAlertWithOk(R.string.success_dialog_title, R.string.change_password_success_dialog_msg, R.string.ok_btn_text, new ExitAfterSaveRunnable(this.presenter));

        if(this.presenter.viewModel.keepSignedIn)
        {
            SessionManager.saveUserData(user);
        }
    }

    @Override
    public void c(Throwable error)
    {
        error.getMessage();

        Analytics.AnalyticsEvent event = this.presenter.createAnalyticsEvent();
        event.name = "mobile:ux:change-password:user:save-error";
        event.addProperty("error", error.getMessage());
        event.addProperty("context", error.getClass().getSimpleName());
        Analytics analytics = Analytics.INSTANCE;
        Analytics analyticsInstance = Analytics.INSTANCE;

        this.presenter.loader.dismissProgressDialog();
        // This case stays on the form, with the error text and focus on the current-password
        // input; any other Throwable goes to the loader with a fallback message.
        if(error instanceof InvalidPasswordException)
        {
            //User entered invalid current password
            ChangePasswordFragment view = (ChangePasswordFragment) this.presenter.view;

            view.m_currentPasswordInput.setError(view.getString(R.string.change_password_error_invalid_password));
            view.m_currentPasswordInput.requestFocus();
        }
        else
        {
            this.presenter.loader.showThrowableError(error, R.string.oops_something_went_wrong, null);
        }
    }
}
