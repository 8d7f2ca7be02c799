/*
 * Receives the pager's days and the time to preselect, which may be null.
 */
package datepicker

import app.time.ZonedTime
import com.zalsalia.rider.models.DateTimeInfo

interface DateTimeView {

    fun setDates(dates: List<DateTimeInfo>)

    fun setSelectedTime(selectedTime: ZonedTime?)
}
