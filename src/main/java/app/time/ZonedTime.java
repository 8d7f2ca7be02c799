/*
 * Wraps an immutable Joda-Time DateTime so trip times can be built, shifted, compared and
 * formatted in a chosen zone. Every with, plus and adjusted call returns a new ZonedTime through
 * the DateTime constructor, which also sets timestamp, so the two fields always describe the same
 * instant.
 */
package app.time;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

/**
 * A point in time in a time zone, on Joda-Time's DateTime. timestamp holds its epoch millis.
 */
public final class ZonedTime implements java.io.Serializable {
    public final DateTime dateTime;
    /**
     * Epoch milliseconds, which are the same for an instant in any zone; read once at
     * construction.
     */
    public final long timestamp;

    /**
     * The current instant in the default zone.
     */
    public ZonedTime() {
        this(new DateTime());
    }

    public ZonedTime(DateTimeZone zone) {
        this(new DateTime(zone));
    }

    /** Parses an ISO-8601 date-time text (or takes any instant Joda-Time reads) in the zone. */
    public ZonedTime(Object instant, DateTimeZone zone) {
        this(new DateTime(instant, zone));
    }

    /**
     * Month runs from 1 to 12, the time is read in the default zone, and seconds and millis are
     * zero.
     */
    public ZonedTime(int year, int month, int day, int hour, int minute) {
        this(new DateTime(year, month, day, hour, minute));
    }

    public ZonedTime(DateTime dateTime) {
        this.dateTime = dateTime;
        this.timestamp = dateTime.getMillis();
    }

    public DateTimeZone getZone() {
        return dateTime.getZone();
    }

    public ZonedTime withZone(DateTimeZone zone) {
        return new ZonedTime(dateTime.withZone(zone));
    }

    public ZonedTime withMillis(long millis) {
        return new ZonedTime(dateTime.withMillis(millis));
    }

    /**
     * Joda-Time throws when a field is out of range, such as an hour of 24.
     */
    public ZonedTime withTime(int hour, int minute, int second, int millis) {
        return new ZonedTime(dateTime.withTime(hour, minute, second, millis));
    }

    public ZonedTime withSecondOfMinute(int second) {
        return new ZonedTime(dateTime.withSecondOfMinute(second));
    }

    public ZonedTime plusSeconds(int seconds) {
        return new ZonedTime(dateTime.plusSeconds(seconds));
    }

    public String format(DateTimeFormatter formatter) {
        return dateTime.toString(formatter);
    }

    public boolean isBefore(ZonedTime other) {
        return dateTime.isBefore(other.dateTime);
    }

    /**
     * True for the same instant as well: 10:00 compared with 10:00 is not before, so this returns
     * true.
     */
    public boolean isAfterOrEqual(ZonedTime other) {
        return !dateTime.isBefore(other.dateTime);
    }

    /** The time moved on by the minutes. */
    public ZonedTime adjusted(int minutes) {
        // Negative minutes move the time back, so 10:00 adjusted by -90 gives 08:30.
        return new ZonedTime(dateTime.plusMinutes(minutes));
    }

    /** The day of the year the time falls on. */
    public int getDayValue() {
        return dateTime.getDayOfYear();
    }

    public ZonedTime plusDays(int days) {
        return new ZonedTime(dateTime.plusDays(days));
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both the instant and the chronology, zone included, match, so the same
        // moment in two zones is unequal even though neither isBefore the other.
        return o instanceof ZonedTime && ((ZonedTime) o).dateTime.equals(dateTime);
    }

    @Override
    public int hashCode() {
        return dateTime.hashCode();
    }

    @Override
    public String toString() {
        return dateTime.toString();
    }
}
