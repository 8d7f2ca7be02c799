/*
 * Runs the TimeoutTransformer's fallback, reached through the function that owns this action.
 */
package app.trip.rx;

public class TimeoutAction implements rx.functions.Action0 {
    public final TimeoutWithFallbackFunc owner;

    public TimeoutAction(TimeoutWithFallbackFunc owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.owner.fallback.call();
    }
}
