package events;

import com.zalsalia.rider.notifications.StopNextNotification;

/**
 * Raised by a StopNextNotification.
 */
public interface StopNextEvent extends BookingEvent<StopNextNotification> {
}
