package events;

import alerts.BookingNotification;

import com.zalsalia.rider.notifications.Notification;

/**
 * An event raised by a notification about one booking; the booking is the notification's.
 */
public interface BookingEvent<T extends Notification & BookingNotification> extends NotificationEvent<T> {
    default String getBookingId() {
        return getPayload().getBookingId();
    }
}
