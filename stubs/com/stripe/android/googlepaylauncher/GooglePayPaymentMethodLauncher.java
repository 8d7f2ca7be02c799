/*
 * Stand-in for Stripe's Google Pay launcher (Stripe Android is served only as an AAR; billing is
 * not rebuilt): just the result type the app's activity-result handler passes on.
 */
package com.stripe.android.googlepaylauncher;

public final class GooglePayPaymentMethodLauncher {
    private GooglePayPaymentMethodLauncher() {
    }

    /** The outcome of a Google Pay sheet. */
    public abstract static class Result {
    }
}
