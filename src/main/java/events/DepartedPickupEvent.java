package events;

import com.zalsalia.rider.notifications.DepartedPickupNotification;

/**
 * Raised by a DepartedPickupNotification.
 */
public interface DepartedPickupEvent extends BookingEvent<DepartedPickupNotification> {
}
