package events;

import com.zalsalia.rider.notifications.Notification;

/**
 * An event that a push notification raises when it arrives; its payload is that notification.
 */
public interface NotificationEvent<T extends Notification> {
    T getPayload();
}
