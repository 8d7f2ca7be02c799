/*
 * Forwards each page selection to the picker fragment, which updates its back and next buttons and
 * the time picker's listener; scroll events are ignored.
 */
package datepicker

import androidx.viewpager.widget.ViewPager

internal class DatePageChangeListener(private val fragment: DateTimePickerFragment) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        fragment.updateNavButtons(position)
        fragment.updateTimeListener(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
