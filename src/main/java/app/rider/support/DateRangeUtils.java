package app.rider.support;

import app.time.ZonedTime;

import org.joda.time.DateTimeZone;

/**
 * Reads the API's ISO-8601 date-times in a trip's time zone.
 */
public final class DateRangeUtils {
    private DateRangeUtils() {
    }

    /** Whether the time falls on today's date where the device is. */
    public static boolean isWithinLocalDay(ZonedTime time) {
        return time.dateTime.withZone(DateTimeZone.getDefault()).toLocalDate()
                .equals(new org.joda.time.LocalDate(DateTimeZone.getDefault()));
    }

    /** The date-time in the named zone; a null zone name means the device's zone. */
    public static ZonedTime parseDateTime(String dateTime, String timeZone) {
        DateTimeZone zone = timeZone == null ? DateTimeZone.getDefault() : DateTimeZone.forID(timeZone);
        return new ZonedTime(dateTime, zone);
    }

    /** Whether the time comes at most the given number of seconds from now (a past time does). */
    public static boolean isWithinSeconds(ZonedTime time, int seconds) {
        return time.timestamp - new ZonedTime().timestamp <= seconds * 1000L;
    }
}
