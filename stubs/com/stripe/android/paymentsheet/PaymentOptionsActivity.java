/*
 * Stand-in for Stripe's PaymentOptionsActivity (Stripe Android is served only as an AAR;
 * payments are not rebuilt):
 * the click handler the app's shared click listeners call for Stripe's own views. The stand-in
 * draws no payment UI, so the handler has nothing to act on.
 */
package com.stripe.android.paymentsheet;

import android.view.View;

public class PaymentOptionsActivity {
    public static void K1(PaymentOptionsActivity target, View view) {
    }
}
