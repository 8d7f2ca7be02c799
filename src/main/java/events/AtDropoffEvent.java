package events;

import com.zalsalia.rider.notifications.AtDropoffNotification;

/**
 * Raised by a AtDropoffNotification.
 */
public interface AtDropoffEvent extends BookingEvent<AtDropoffNotification> {
}
