/*
 * Stand-in for Stripe's Google Pay repository (Stripe Android is served only as an AAR; billing is
 * not rebuilt): the step its readiness check runs when Play services answer, which here always
 * answers that Google Pay is not ready.
 */
package com.stripe.android.googlepaylauncher;

import app.deferred.DeferredResult;
import app.tasks.PendingTask;

public final class DefaultGooglePayRepository {
    private DefaultGooglePayRepository() {
    }

    public static void a(DefaultGooglePayRepository repository, DeferredResult result, PendingTask task) {
        result.complete(false);
    }
}
