package events;

/**
 * Posted when the rider has cancelled a booking on the journey screen.
 */
public class TripCancelledEvent {
    public final String bookingId;

    public TripCancelledEvent(String bookingId) {
        this.bookingId = bookingId;
    }
}
