/*
 * Hosts the password reset screen under the reset_password title. It forwards the email extra from
 * its launching Intent into the fragment's arguments.
 */
package com.zalsalia.rider.forgotpassword;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalsalia.torrens.R;

import base.BaseActivity;
import app.util.KeyBuilder;

public class ForgotPasswordActivity extends BaseActivity {
    public static final String EMAIL_EXTRA_KEY =
            KeyBuilder.build("ForgotPasswordActivity".toLowerCase(), ".email");

    @Override
    public String getActivityTitle() {
        return getString(R.string.reset_password);
    }

    @Override
    public Fragment createFragment() {
        Intent intent = getIntent();
        // A missing extra yields null, which the fragment later reads back as an empty string.
        String email = intent.getStringExtra(EMAIL_EXTRA_KEY);
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ForgotPasswordFragment.EMAIL_ARG_KEY, email);
        fragment.setArguments(args);
        return fragment;
    }
}
