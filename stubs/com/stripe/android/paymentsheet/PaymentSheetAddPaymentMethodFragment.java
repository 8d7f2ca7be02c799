/*
 * Stand-in for Stripe's PaymentSheetAddPaymentMethodFragment (Stripe Android is served only as an AAR;
 * payments are not rebuilt):
 * the click handler the app's shared click listeners call for Stripe's own views. The stand-in
 * draws no payment UI, so the handler has nothing to act on.
 */
package com.stripe.android.paymentsheet;

import android.view.View;

public class PaymentSheetAddPaymentMethodFragment {
    public static void I3(PaymentSheetAddPaymentMethodFragment target, View view) {
    }
}
