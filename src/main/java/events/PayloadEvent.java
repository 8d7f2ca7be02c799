package events;

import com.zalsalia.rider.notifications.Notification;

/**
 * An event that carries the notification that raised it.
 */
public abstract class PayloadEvent<T extends Notification> implements NotificationEvent<T> {
    private final T payload;

    protected PayloadEvent(T payload) {
        this.payload = payload;
    }

    @Override
    public T getPayload() {
        return payload;
    }
}
