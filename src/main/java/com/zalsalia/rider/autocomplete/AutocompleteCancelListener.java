/*
 * Cancel listener for the selection progress dialog: it reads presenter.locationSubscription when
 * cancel happens, not when the listener is built, and passes it to f0_2.S.
 */
package com.zalsalia.rider.autocomplete;

import android.content.DialogInterface;

import com.google.android.play.core.assetpacks.f0_2;

public class AutocompleteCancelListener implements DialogInterface.OnCancelListener {

  public final AutocompletePresenter presenter;

  public AutocompleteCancelListener(AutocompletePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    f0_2.S(presenter.locationSubscription);
  }
}
