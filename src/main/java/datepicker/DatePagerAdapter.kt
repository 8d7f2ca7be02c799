package datepicker

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.c0_2
import com.zalsalia.rider.models.DateTimeInfo

/**
 * Holds the day list for the date pager; getCount is zero until setDates has been called.
 */
class DatePagerAdapter : c0_2 {

    var dates: List<DateTimeInfo>? = null
        private set
    private var type: Int = 0

    constructor(manager: FragmentManager, type: Int) : super(manager) {
        this.type = type
    }

    fun setDates(dateList: List<DateTimeInfo>) {
        when (type) {
            0 -> {
                this.dates = dateList
                // notifyDataSetChanged makes the pager re-read getCount after the list is
                // replaced.
                notifyDataSetChanged()
            }
            else -> {
                this.dates = dateList
                notifyDataSetChanged()
            }
        }

    }

    override fun getCount(): Int = when (type) {
        0 -> dates?.size ?: 0
        else -> {
            dates?.size ?: 0
        }
    }
}
