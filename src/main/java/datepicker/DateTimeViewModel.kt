/*
 * Holds the chosen time, null until set, and the depart flag, default true.
 */
package datepicker

import app.time.ZonedTime
import androidx.lifecycle.ViewModel

class DateTimeViewModel() : ViewModel() {

    var selectedDate: ZonedTime? = null
    var departure: Boolean = true
}
