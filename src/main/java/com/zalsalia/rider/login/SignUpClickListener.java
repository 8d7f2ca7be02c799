/*
 * Logs the sign-up press and opens the sign-up activity from the login fragment. It then replaces
 * the default transition with left-slide animations; no presenter state is read or changed.
 */
package com.zalsalia.rider.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.signup.SignUpActivity;
import com.zalsalia.torrens.R;

import app.rider.support.Analytics;

public class SignUpClickListener extends android.support.v4.media.e_2 {

    public final LoginPresenterImpl presenter;

    public SignUpClickListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object value) {
        Analytics.trackViewNoArgs("mobile:ux:login:view:sign-up-pressed");
        Fragment fragment = (LoginFragment) presenter.view;
        // The activity is fetched once before startActivity and reused for the transition call,
        // which must follow the launch to take effect.
        Activity activity = fragment.getActivity();
        fragment.startActivity(new Intent(fragment.getActivity(), SignUpActivity.class));
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
    }
}
