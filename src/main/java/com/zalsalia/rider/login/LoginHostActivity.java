/*
 * Activity that supplies a new LoginFragment with an empty argument bundle as its content
 * fragment, and takes its title from the login activity string resource.
 */
package com.zalsalia.rider.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

import com.zalsalia.torrens.R;

public class LoginHostActivity extends BaseActivity {
    @Override
    public Fragment createFragment() {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.title_activity_login_activity);
    }
}
