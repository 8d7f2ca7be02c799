/*
 * Reports the date picker container's height to the fragment's parent TripTimeListener once, after
 * the next layout pass.
 */
package datepicker

import android.view.View
import android.widget.RelativeLayout
import com.zalsalia.torrens.R

class ContainerLayoutListener internal constructor(private val fragment: DateTimePickerFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // Removing itself first means later layout changes don't report the height again.
        view.removeOnLayoutChangeListener(this)

        // With no parent listener, nothing is reported.
        if (fragment.parentListener != null) {
            val container = fragment.requireView().findViewById<RelativeLayout>(R.id.date_picker_container)
            val height = container.height
            fragment.parentListener!!.onIndexSelected(height)
        }
    }
}
