/*
 * Supplies the base activity with this screen's content and title: a new SignUpFragment carrying
 * an empty argument bundle, and a title read from string resources.
 */
package com.zalsalia.rider.signup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

import com.zalsalia.torrens.R;

import signup.SignUpFragment;

/**
 * View controller for the sign up screen. Displays the {@link SignUpFragment}.
 */
public class SignUpActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        Fragment fragment = new SignUpFragment();
        // An empty bundle instead of none, so getArguments() on the fragment returns a non-null
        // Bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.title_activity_sign_up_activity);
    }
}
