package datepicker

import com.zalsalia.rider.models.DateTimeInfo
import go.o_2

/**
 * Each read of availableDates builds a new o_2 from DayListCallable(this).
 */
class DatesRepository(val mResource: DateTimeHost) : AvailableDatesSource {

    val maxDays: Int = 8

    override val availableDates: o_2<List<DateTimeInfo>>
        get() {
            return o_2.t(DayListCallable(this))
        }
}
