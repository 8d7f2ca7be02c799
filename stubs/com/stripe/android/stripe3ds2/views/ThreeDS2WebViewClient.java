/*
 * Stand-in for Stripe's ThreeDS2WebViewClient (Stripe Android is served only as an AAR;
 * payments are not rebuilt):
 * the listener type for a 3-D Secure challenge page's form, which the app's shared listener
 * implements.
 */
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2WebViewClient {
    /** Told when the challenge page submits its form. */
    public interface OnHtmlSubmitListener {
        void onHtmlSubmit(String html);
    }
}
