/* Stand-in for the event library's callback run when a subscription is cancelled. */
package events;

public interface CancelCallback {
    void onCancel(Subscription subscription);
}
