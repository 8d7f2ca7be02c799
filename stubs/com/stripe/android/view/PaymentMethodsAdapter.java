/*
 * Stand-in for Stripe's PaymentMethodsAdapter (Stripe Android is served only as an AAR;
 * payments are not rebuilt):
 * the click handler the app's shared click listeners call for Stripe's own views. The stand-in
 * draws no payment UI, so the handler has nothing to act on.
 */
package com.stripe.android.view;

import android.view.View;

public class PaymentMethodsAdapter {
    public static void b(PaymentMethodsAdapter target, View view) {
    }

    public static void d(PaymentMethodsAdapter target, View view) {
    }
}
