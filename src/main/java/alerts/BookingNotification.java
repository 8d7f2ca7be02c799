package alerts;

/**
 * A notification about one booking.
 */
public interface BookingNotification {
    String getBooking();

    String getBookingId();
}
