/*
 * Turns a Journey into the display strings and resource ids for one row of a passes list,
 * computing every value once in the constructor. The time text depends on isOnTrip: on a trip it
 * uses the current stage's planned departure; otherwise it uses the pickup stop's recorded
 * departure, or scheduled arrival and departure times from JourneyStateHelper. The companion
 * formatDateText builds the text for both departure cases. equals and hashCode cover all six
 * computed fields, so two rows with the same output compare equal.
 */
package app.passes

import android.content.Context
import androidx.annotation.StringRes
import app.rider.support.TripTimeFormatter
import app.time.ZonedTime
import com.zalsalia.rider.models.Journey
import com.zalsalia.torrens.R
import journey.JourneyStateHelper
import org.joda.time.DateTimeZone

class PassItem(
    journey: Journey,
    isOnTrip: Boolean,
    context: Context,
    dateTimeFormatHelper: TripTimeFormatter,
) {
    val pickup: String
    val dropOff: String
    val time: String
    val statusTextResId: Int
    val statusBackgroundColorResId: Int
    val statusTextColorResId: Int

    init {
        val timeStr: String
        // A missing stop name becomes an empty string, so neither pickup nor dropOff is ever null.
        this.pickup = journey.currentStage.currentStop.name ?: ""
        this.dropOff = journey.currentStage.nextStop.name ?: ""
        // The timestamp strings below are read in this zone.
        val timeZone = DateTimeZone.forID(journey.timeZoneId)
        if (isOnTrip) {
            val stageDateTimeStr = journey.currentStage.departureTime
            // A null or empty departure string is not parsed and falls back to the not-available
            // text.
            timeStr = if (!stageDateTimeStr.isNullOrEmpty()) {
                val stageDateTime = ZonedTime(stageDateTimeStr, timeZone)
                formatDateText(stageDateTime, R.string.passes_list_departs, context, dateTimeFormatHelper)
            } else {
                context.getString(R.string.na)
            }
        } else {
            // Any exception while reading the stage's stops counts as having no stops, which leads
            // to the not-available text.
            val hasStops = try {
                journey.currentStage.stops.isNotEmpty()
            } catch (_: Exception) {
                false
            }

            if (!hasStops) {
                timeStr = context.getString(R.string.na)
            } else {
                val pickupStop = journey.currentStage.currentStop
                val departedAt = pickupStop.departedAt
                // Until the pickup stop has a recorded departure, the row shows its scheduled
                // times; after that it shows when it actually departed.
                if (departedAt.isNullOrEmpty()) {
                    val journeyHelper = JourneyStateHelper(journey)

                    val date = dateTimeFormatHelper.formatDate(journeyHelper.currentStopArrival, true)
                    var arrivalTime = journeyHelper.currentStopArrival
                    val departureTime = journeyHelper.currentStopDeparture

                    var time = dateTimeFormatHelper.formatTime(arrivalTime)
                    val departureTimeFormatted = dateTimeFormatHelper.formatTime(departureTime)

                    // When arrival and departure match, only one time is shown; otherwise both
                    // formatted times become the two arguments of the time_window_no_date string.
                    if (arrivalTime != departureTime) {
                        time = String.format(dateTimeFormatHelper.context.getString(R.string.time_window_no_date), time, departureTimeFormatted)
                    }

                    // An empty date is left off, so no trailing comma and space is added.
                    if (date.isNotEmpty()) {
                        time = String.format("%s, %s", time, date)
                    }

                    timeStr = time
                } else {
                    val departedStageDateTime = ZonedTime(departedAt, timeZone)
                    timeStr = formatDateText(departedStageDateTime, R.string.passes_list_departed, context, dateTimeFormatHelper)
                }
            }
        }

        this.time = timeStr

        // Rows on a trip always show the view-trip label; otherwise the journey state picks the
        // label, and any state not listed gets the empty string resource.
        this.statusTextResId = if (isOnTrip) {
            R.string.view_trip
        } else {
            when (journey.state) {
                "completed" -> R.string.travelled
                "cancelled" -> R.string.cancelled
                "no_show" -> R.string.no_show
                "error" -> R.string.error
                else -> R.string.empty
            }
        }

        // Both colours depend only on isOnTrip, so all rows that are not on a trip look the same.
        this.statusBackgroundColorResId = if (isOnTrip) R.color.primary_theme else R.color.secondary_white
        this.statusTextColorResId = if (isOnTrip) R.color.primary_white else R.color.primary_black
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassItem) return false

        if (pickup != other.pickup) return false
        if (dropOff != other.dropOff) return false
        if (time != other.time) return false
        if (statusTextResId != other.statusTextResId) return false
        if (statusBackgroundColorResId != other.statusBackgroundColorResId) return false
        if (statusTextColorResId != other.statusTextColorResId) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same six fields that equals compares, using the usual multiply-by-31 scheme,
        // so equal items get equal hashes.
        var result = pickup.hashCode()
        result = 31 * result + dropOff.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + statusTextResId
        result = 31 * result + statusBackgroundColorResId
        result = 31 * result + statusTextColorResId
        return result
    }

    override fun toString(): String {
        return "PassItem(pickup=$pickup, dropOff=$dropOff, time=$time, statusTextResId=$statusTextResId, statusBackgroundColorResId=$statusBackgroundColorResId, statusTextColorResId=$statusTextColorResId)"
    }

    companion object {
        /**
         * Fills a two-argument format resource: the time comes first, and the date comes second
         * with a leading comma and space. If formatDate returns an empty string, the second
         * argument is empty.
         */
        fun formatDateText(
            date: ZonedTime,
            @StringRes formatResId: Int,
            context: Context,
            dateTimeFormatHelper: TripTimeFormatter,
        ): String {
            val text = context.getString(formatResId)
            val timeStr = date.format(dateTimeFormatHelper.getTimeFormat())
            val dateStr = dateTimeFormatHelper.formatDate(date, true).run {
                return@run if (isNotEmpty())
                    String.format(", %s", this)
                else
                    this
            }

            return String.format(text, timeStr, dateStr)
        }
    }
}
