/*
 * Stand-in for Stripe's BaseSheetActivity (Stripe Android is served only as an AAR;
 * payments are not rebuilt):
 * the click handler the app's shared click listeners call for Stripe's own views. The stand-in
 * draws no payment UI, so the handler has nothing to act on.
 */
package com.stripe.android.paymentsheet.ui;

import android.view.View;

public class BaseSheetActivity {
    public static void l1(BaseSheetActivity target, View view) {
    }

    public static void r1(BaseSheetActivity target, View view) {
    }
}
