/*
 * Stand-in for the deferred answer Stripe's Google Pay readiness check completes (Stripe Android is
 * served only as an AAR; billing is not rebuilt): only its first completion counts.
 */
package app.deferred;

public final class DeferredResult {
    private boolean completed;

    /** True when this call completes it, false when it was completed already. */
    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        return true;
    }
}
