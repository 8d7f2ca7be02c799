/*
 * Shows one day in the date pager: it inflates fragment_date_pager and sets titleDate to the
 * string stored under titleKey in its arguments, leaving breadcrumbs when the view is created and
 * destroyed.
 */
package datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.rider.support.ErrorLogger
import com.zalsalia.rider.views.widgets.BridjTextView
import com.zalsalia.torrens.R

class DatePageFragment : Fragment() {


    private val tag: String = DatePageFragment::class.java.simpleName
    /**
     * The adapter writes the title under this key using another instance; the read still matches
     * because every instance builds the same value.
     */
    val titleKey: String = "$tag.title"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_date_pager, container, false)
    }


    override fun onDestroyView() {
        ErrorLogger.leaveBreadcrumb(tag, "onDestroyView()")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bool = savedInstanceState == null
        ErrorLogger.leaveBreadcrumb(tag, "onViewCreated(): savedInstanceState.isNull = [$bool]")

        val titleDate = requireView().findViewById<BridjTextView>(R.id.titleDate)
        // No arguments or no title gives an empty title.
        val s = arguments?.getString(titleKey) ?: ""
        titleDate.text = s
    }
}
