/*
 * Stand-in for Stripe's ChallengeZoneWebView (Stripe Android is served only as an AAR;
 * payments are not rebuilt):
 * the click handler the app's shared click listeners call for Stripe's own views. The stand-in
 * draws no payment UI, so the handler has nothing to act on.
 */
package com.stripe.android.stripe3ds2.views;

public class ChallengeZoneWebView {
    public static void a(ChallengeZoneWebView target, String html) {
    }
}
