package booking;

/** The book-trip page as the screen that holds it hands results back to it. */
public interface BookingCallbacks {
}
