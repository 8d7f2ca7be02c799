package alerts;

/**
 * A notification that raises an event for the screens listening when it arrives.
 */
public interface EventNotification<T> {
    T notificationEvent();
}
