/*
 * Stand-in for the deferred answer Stripe's Google Pay readiness check completes (Stripe Android is
 * served only as an AAR; billing is not rebuilt): it keeps the first value it is given.
 */
package app.deferred;

public final class DeferredResult {
    private boolean completed;
    private Object value;

    /** Keeps the value unless one is kept already; true when this call kept it. */
    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        this.value = value;
        return true;
    }
}
