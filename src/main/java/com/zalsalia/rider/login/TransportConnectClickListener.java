/*
 * Starts the transport login activity for a result from the login fragment, so the platform
 * delivers the outcome back to that fragment with request code 2498.
 */
package com.zalsalia.rider.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsalia.rider.transportconnect.TransportConnectLoginActivity;

public class TransportConnectClickListener extends android.support.v4.media.e_2 {

    public final LoginPresenterImpl presenter;

    public TransportConnectClickListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object o) {
        Fragment fragment = (LoginFragment) presenter.view;
        FragmentActivity activity = fragment.getActivity();
        // Any code that handles this result must compare against the same request code 2498.
        fragment.startActivityForResult(new Intent(activity, TransportConnectLoginActivity.class), 2498);
    }
}
