package app.rider.support;

import android.content.Context;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormat;

import app.time.ZonedTime;

/**
 * Formats trip times with the app's date and time patterns (string resources), keeping the
 * formatters it makes; the screens that show trip times also use it as their dialog helper.
 */
public class TripTimeFormatter extends DialogHelper {
    public DateTimeFormatter dayFormatter;
    public DateTimeFormatter nowDateFormat;
    public DateTimeFormatter dateAtTimeFormat;
    public DateTimeFormatter timeFormat;
    public DateTimeFormatter dateFormat;

    public TripTimeFormatter(Context context) {
        super(context);
    }

    /** A formatter for the pattern the string resource holds. */
    public DateTimeFormatter createFormatter(int patternRes) {
        return DateTimeFormat.forPattern(context.getString(patternRes));
    }

    public DateTimeFormatter getTimeFormat() {
        if (timeFormat == null) {
            timeFormat = createFormatter(com.zalsalia.torrens.R.string.time_only_format);
        }
        return timeFormat;
    }

    public String formatTime(ZonedTime time) {
        return time.format(getTimeFormat());
    }

    /** The day of the date; empty for today when today is left unsaid. */
    public String formatDate(ZonedTime date, boolean omitToday) {
        ZonedTime today = new ZonedTime(date.getZone()).withTime(0, 0, 0, 0);
        if (omitToday && !date.dateTime.isBefore(today.dateTime) && date.dateTime.isBefore(today.plusDays(1).dateTime)) {
            return "";
        }
        if (dateFormat == null) {
            dateFormat = createFormatter(com.zalsalia.torrens.R.string.day_format_without_time);
        }
        return date.format(dateFormat);
    }

    /** From the lower to the upper time, as "h:mm a - h:mm a". */
    public String formatTimeWindow(ZonedTime lower, ZonedTime upper) {
        return formatTime(lower) + " - " + formatTime(upper);
    }
}
