/*
 * Click handler that opens QRScannerActivity with the login-with-QR title through the fragment's
 * registered launcher. The result comes back to ActivityResultHandler with kind 0.
 */
package com.zalsalia.rider.login;

import android.content.Intent;
import android.view.View;

import com.zalsalia.rider.qrscanner.QRScannerActivity;
import com.zalsalia.torrens.R;

public class QrScanClickListener implements View.OnClickListener {
  public QrScanClickListener(final LoginFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(final View view) {
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity
    // when the click arrives.
    Intent intent = new Intent(target.requireActivity(), QRScannerActivity.class);
    intent.putExtra("ARG_QR_SCAN_TITLE", target.getString(R.string.login_with_qr));
    target.qrScannerLauncher.launch(intent, null);
  }

  public final LoginFragment target;
}
