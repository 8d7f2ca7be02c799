/*
 * Supplies one pager page per DateTimeInfo in dates, building each page fragment on demand from
 * the list; FragmentStatePagerAdapter keeps only the pages it needs and saves the state of the
 * others.
 */
package datepicker

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalsalia.rider.models.DateTimeInfo
import com.zalsalia.rider.service_info.ServiceAreaWebviewFragment

class DatePagerAdapter : FragmentStatePagerAdapter {

    var dates: List<DateTimeInfo>? = null
        private set
    /**
     * 0 builds day pages; 1 builds ServiceAreaWebviewFragment pages, whose dates must hold
     * Parcelable items or getItem throws on the cast.
     */
    private var type: Int = 0

    constructor(manager: FragmentManager, type: Int) : super(manager) {
        this.type = type
    }

    /**
     * Both types store the list and call notifyDataSetChanged so the pager reads the new count.
     */
    fun setDates(dateList: List<DateTimeInfo>) {
        when (type) {
            0 -> {
                this.dates = dateList
                notifyDataSetChanged()
            }
            else -> {
                this.dates = dateList
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Null dates count as zero pages, so the pager stays empty until setDates.
     */
    override fun getCount(): Int = when (type) {
        0 -> dates?.size ?: 0
        else -> {
            dates?.size ?: 0
        }
    }

    /**
     * The page for the day: its title is the day's text. Type 1 holds the service-area page's
     * areas instead, each shown on that area's own web page.
     */
    override fun getItem(position: Int): Fragment {
        if (type == 1) {
            val page = ServiceAreaWebviewFragment()
            page.arguments = Bundle().apply { putParcelable(ServiceAreaWebviewFragment.ARGUMENT_INFO_KEY, (dates as List<*>)[position] as Parcelable) }
            return page
        }
        val page = DatePageFragment()
        page.arguments = Bundle().apply { putString(page.titleKey, dates!![position].presentDateTime) }
        return page
    }
}
