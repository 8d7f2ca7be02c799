/*
 * Cancelling the location dialog hands the presenter's pending location subscription to
 * TextUtils2.unsubscribe.
 */
package com.zalsalia.rider.autocomplete;

import android.content.DialogInterface;

import com.google.android.play.core.assetpacks.TextUtils2;

public class CancelDialogListener implements DialogInterface.OnCancelListener {
    /**
     * Kept so the subscription is read at cancel time rather than when the listener is built.
     */
    public final AutocompletePresenter presenter;

    public CancelDialogListener(AutocompletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        TextUtils2.unsubscribe(presenter.locationSubscription);
    }
}
