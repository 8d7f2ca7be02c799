/*
 * Supplies the pickable days as an Observable of DateTimeInfo lists.
 */
package datepicker

import com.zalsalia.rider.models.DateTimeInfo
import rx.Observable

interface AvailableDatesSource {

    val availableDates: Observable<List<DateTimeInfo>>
}
