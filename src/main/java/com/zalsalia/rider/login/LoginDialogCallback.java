/*
 * Observer that shows a fullscreen, cancellable ConfirmationDialog on the login fragment's
 * fragment manager when given true; false does nothing.
 */
package com.zalsalia.rider.login;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.rider.support.ErrorLogger;
import dialogs.ConfirmationDialog;

import com.zalsalia.torrens.R;

public class LoginDialogCallback extends android.support.v4.media.ValueObserver {
    public final LoginPresenterImpl presenter;

    public LoginDialogCallback(LoginPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onValue(Object object) {
        // Unboxing assumes a non-null Boolean; a null value throws NullPointerException here.
        boolean didPass = (Boolean) object;

        if (didPass) {
            // The presenter's view must be a LoginFragment. The manager is null while the fragment
            // is detached, and then no dialog is shown.
            FragmentManager fm = ((LoginFragment) presenter.view).getFragmentManager();
            if (fm != null) {
                String tag = ConfirmationDialog.TAG;
                ErrorLogger.INSTANCE.leaveBreadcrumb(tag, "show()");
                DialogFragment dialog = new ConfirmationDialog();
                dialog.setCancelable(true);
                // Style 1 is DialogFragment.STYLE_NO_TITLE, combined here with the fullscreen
                // dialog theme.
                dialog.setStyle(1, R.style.DialogTheme_Fullscreen);
                dialog.show(fm, tag);
            }
        }
    }
}
