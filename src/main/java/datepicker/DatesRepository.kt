package datepicker

import com.zalsalia.rider.models.DateTimeInfo
import rx.Observable
import java.util.concurrent.Callable

/**
 * Each read of availableDates builds a new Observable from DayListCallable(this).
 */
class DatesRepository(val mResource: DateTimeHost) : AvailableDatesSource {

    val maxDays: Int = 8

    override val availableDates: Observable<List<DateTimeInfo>>
        get() {
            return Observable.fromCallable(DayListCallable(this) as Callable<List<DateTimeInfo>>)
        }
}
