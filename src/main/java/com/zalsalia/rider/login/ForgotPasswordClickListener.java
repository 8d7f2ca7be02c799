/*
 * Opens the forgot-password screen when S runs. It logs the press to analytics, passes along the
 * email currently held in the presenter's view model under the activity's email extra key, and
 * replaces the default transition with left-slide animations.
 */
package com.zalsalia.rider.login;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.forgotpassword.ForgotPasswordActivity;
import com.zalsalia.torrens.R;

import app.rider.support.Analytics;

public class ForgotPasswordClickListener extends android.support.v4.media.e_2 {

    public final LoginPresenterImpl presenter;

    public ForgotPasswordClickListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object value) {
        Analytics.trackViewNoArgs("mobile:ux:login:view:forgot-password-pressed");
        String email = presenter.viewModel.email;
        // The presenter's view must be a LoginFragment, or this cast throws ClassCastException.
        Fragment fragment = (LoginFragment) presenter.view;
        Context context = fragment.getContext();
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        intent.putExtra(ForgotPasswordActivity.EMAIL_EXTRA_KEY, email);
        fragment.startActivity(intent);
        // overridePendingTransition comes right after startActivity, so these animations replace
        // the default one for this launch.
        fragment.getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
    }
}
