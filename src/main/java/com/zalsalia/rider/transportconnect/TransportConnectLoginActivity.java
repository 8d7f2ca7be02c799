/*
 * Hosts the Transport Connect login screen by giving the base activity its title string and a new
 * TransportConnectLoginFragment.
 */
package com.zalsalia.rider.transportconnect;

import androidx.fragment.app.Fragment;

import com.zalsalia.torrens.R;

import base.BaseActivity;

public class TransportConnectLoginActivity extends BaseActivity {

    @Override
    public String getActivityTitle() {
        return getString(R.string.title_activity_transport_connect);
    }

    @Override
    public Fragment createFragment() {
        return new TransportConnectLoginFragment();
    }
}
