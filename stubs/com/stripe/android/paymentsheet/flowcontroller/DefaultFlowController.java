/*
 * Stand-in for Stripe's PaymentSheet flow controller (Stripe Android is served only as an AAR;
 * billing is not rebuilt): it keeps the Google Pay result handed to it and pays nothing.
 */
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

public class DefaultFlowController {
    public GooglePayPaymentMethodLauncher.Result googlePayResult;

    public void onGooglePayResult$paymentsheet_release(GooglePayPaymentMethodLauncher.Result result) {
        googlePayResult = result;
    }
}
