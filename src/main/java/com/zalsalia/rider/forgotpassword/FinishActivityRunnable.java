/*
 * Closes the forgot-password screen with a slide animation; ResetSuccessAction hands it to the
 * success alert's OK button.
 */
package com.zalsalia.rider.forgotpassword;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zalsalia.torrens.R;

import app.rider.support.ErrorLogger;

public class FinishActivityRunnable implements Runnable {
    public final ForgotPasswordPresenter presenter;

    public FinishActivityRunnable(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Fragment fragment = (ForgotPasswordFragment) presenter.view;
        ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "finish()");
        Activity activity = fragment.getActivity();
        // By the time the alert is confirmed the fragment may be detached and have no activity; in
        // that case nothing happens.
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
        }
    }
}
