/*
 * Keeps the TripAlertNotification through PayloadEvent and, unlike BookingEvent types, offers no
 * getBookingId.
 */
package events;

import com.zalsalia.rider.notifications.TripAlertNotification;

/**
 * Raised by a TripAlertNotification.
 */
public class TripAlertEvent extends PayloadEvent<TripAlertNotification> {
    public TripAlertEvent(TripAlertNotification payload) {
        super(payload);
    }
}
