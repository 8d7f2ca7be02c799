/*
 * A task completion listener that holds two untyped references. When the task completes, it casts
 * them to DefaultGooglePayRepository and DeferredResult and passes them, with the task, to
 * DefaultGooglePayRepository.a.
 */
package app.booking;

import app.deferred.DeferredResult;
import app.tasks.PendingTask;
import app.tasks.TaskCompleteListener;

import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;

public final class GooglePayResultCallback implements TaskCompleteListener {
    public final Object gateway;
    public final Object request;

    public GooglePayResultCallback(Object gateway, Object request) {
        this.gateway = gateway;
        this.request = request;
    }

    @Override
    public void onComplete(PendingTask it) {
        DefaultGooglePayRepository.a(
                (DefaultGooglePayRepository) gateway,
                (DeferredResult) request,
                it);
    }
}
