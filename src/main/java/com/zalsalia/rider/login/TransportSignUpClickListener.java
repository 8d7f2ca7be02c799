/*
 * Opens a fixed sign-up web address with a generic view intent, leaving the choice of app to the
 * system. Nothing is logged and no presenter state changes.
 */
package com.zalsalia.rider.login;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public class TransportSignUpClickListener extends android.support.v4.media.e_2 {

    public final LoginPresenterImpl presenter;

    public TransportSignUpClickListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object o) {
        Fragment fragment = (LoginFragment) presenter.view;
        // If no installed app handles the view action, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        // The returnUrl query value is percent-encoded, with each %2F standing for a slash.
        intent.setData(Uri.parse("https://connect.transportnsw.info/sign-up?returnUrl=%2Fservices%2Fodtc"));
        fragment.startActivity(intent);
    }
}
