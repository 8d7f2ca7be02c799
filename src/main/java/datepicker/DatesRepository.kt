package datepicker

import com.zalsalia.rider.models.DateTimeInfo
import rx.Observable

/**
 * Each read of availableDates builds a new Observable from DayListCallable(this).
 */
class DatesRepository(val mResource: DateTimeHost) : AvailableDatesSource {

    val maxDays: Int = 8

    override val availableDates: Observable<List<DateTimeInfo>>
        get() {
            return Observable.t(DayListCallable(this))
        }
}
