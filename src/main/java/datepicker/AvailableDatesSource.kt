package datepicker

import com.zalsalia.rider.models.DateTimeInfo
import go.o_2

/**
 * Supplies the selectable days that the presenter subscribes to.
 */
interface AvailableDatesSource {

    val availableDates: o_2<List<DateTimeInfo>>
}
