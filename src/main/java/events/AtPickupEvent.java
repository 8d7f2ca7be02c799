package events;

import com.zalsalia.rider.notifications.AtPickupNotification;

/**
 * Raised by a AtPickupNotification.
 */
public interface AtPickupEvent extends NotificationEvent<AtPickupNotification> {
}
