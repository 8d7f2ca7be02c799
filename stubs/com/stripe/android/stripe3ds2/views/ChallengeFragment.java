/*
 * Stand-in for Stripe's ChallengeFragment (Stripe Android is served only as an AAR;
 * payments are not rebuilt):
 * the click handler the app's shared click listeners call for Stripe's own views. The stand-in
 * draws no payment UI, so the handler has nothing to act on.
 */
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class ChallengeFragment {
    public static void F3(ChallengeFragment target, View view) {
    }

    public static void J3(ChallengeFragment target, View view) {
    }
}
