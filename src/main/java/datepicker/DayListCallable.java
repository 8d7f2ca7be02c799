/*
 * Builds a list of selectable days, one DateTimeInfo per day, starting from the moment call() runs
 * and stepping forward a day at a time up to the repository's maxDays. Each entry pairs the day's
 * time with a label: "today" for the current calendar day and a weekday-and-date format for other
 * days. A maxDays of zero or less yields an empty list.
 */
package datepicker;

import app.rider.support.TripTimeFormatter;
import com.zalsalia.rider.models.DateTimeInfo;
import com.zalsalia.torrens.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.time.ZonedTime;

public final class DayListCallable implements Callable
{
    public final DatesRepository owner;

    public DayListCallable(final DatesRepository owner) {
        this.owner = owner;
    }

    public final Object call() {
        final DatesRepository owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)owner, "this$0");
        final ArrayList<DateTimeInfo> list = new ArrayList<DateTimeInfo>();
        final ZonedTime zonedTime = new ZonedTime();
        final int maxDays = owner.getMaxDays();
        if (maxDays > 0) {
            for (int i = 0; i < maxDays; ++i) {
                final ZonedTime day = zonedTime.plusDays(i);
                final TripTimeFormatter formatter = owner.getMResource().createDialogHelper();
                final ZonedTime value = zonedTime.plusDays(i);
                Objects.requireNonNull(formatter);
                final ZonedTime now = new ZonedTime().withZone(value.getZone());
                final ZonedTime todayStart = now.withTime(0, 0, 0, 0);
                final ZonedTime tomorrowStart = now.plusDays(1).withTime(0, 0, 0, 0);
                now.plusDays(2).withTime(0, 0, 0, 0);
                String label;
                // The day counts as today when it falls in the half-open range from today's
                // midnight up to tomorrow's midnight, both taken in the value's own zone.
                if (value.isAfterOrEqual(todayStart) && value.isBefore(tomorrowStart)) {
                    label = formatter.context.getString(R.string.today);
                }
                else {
                    // The day format is created on first need and then cached on the formatter, so
                    // later days reuse it.
                    if (formatter.nowDateFormat == null) {
                        formatter.nowDateFormat = formatter.createFormatter(R.string.day_of_the_week_day_format_without_time);
                    }
                    label = value.format(formatter.nowDateFormat);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object)label, "mResource.getDateTimeFormatHelper()\n                                    .formatDayDate(now.plusDays(date))");
                final DateTimeInfo dateTimeInfo = new DateTimeInfo(day, label);
                // The first day is kept only when adjusted(0) yields the same day value as the
                // start time; every later day is added, so maxDays 3 gives two or three entries.
                if (i == 0) {
                    if (zonedTime.adjusted(0).getDayValue() == zonedTime.getDayValue()) {
                        list.add(dateTimeInfo);
                    }
                }
                else {
                    list.add(dateTimeInfo);
                }
            }
        }
        return list;
    }
}
