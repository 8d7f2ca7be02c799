/*
 * Sends an activity result to one of two targets, chosen by `kind`. Kind 0 treats the target as a
 * LoginFragment and the value as an ActivityResult from the QR scanner. Any other kind passes a
 * Google Pay launcher result to a payment-sheet flow controller.
 */
package com.zalsalia.rider.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

public final class ActivityResultHandler implements ActivityResultCallback {
  public ActivityResultHandler(final java.lang.Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onActivityResult(java.lang.Object value) {
    switch (kind) {
      case 0: {
        // result of the QR scanner opened from the login screen
        LoginFragment fragment = (LoginFragment) target;
        ActivityResult result = (ActivityResult) value;
        // -1 is Activity.RESULT_OK, so cancelled or failed scans are dropped before they reach the
        // presenter.
        if (result.getResultCode() == -1) {
          String passData = result.getData().getStringExtra("scan_qr_pass_data");
          // A missing or empty pass-data extra is ignored, so the presenter only ever receives
          // real scan content.
          if (passData != null && !passData.isEmpty()) {
            fragment.presenter.onQrScanResult(passData);
          }
        }
        return;
      }
      default:
        ((DefaultFlowController) target)
            .onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result) value);
        return;
    }
  }

  public final int kind;

  public final java.lang.Object target;
}
