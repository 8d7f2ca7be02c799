/*
 * Shows a bottom sheet where the user picks a day from a pager and a time from a TimePicker, and
 * switches between depart and arrive. onViewCreated reads the starting time and depart flag from
 * the arguments into a DateTimeViewModel, wires up the pager and buttons, then starts a
 * DateTimePresenterImpl that loads days through DatesRepository; the fragment acts as both its
 * view and its host. setDates fills the pager, and setSelectedTime moves the picker and pager to a
 * time; after that, page changes keep the nav buttons and time listener in step. The laid-out
 * container height goes to a parent TripTimeListener.
 */
package datepicker

import addresspicker.ActionClickListener as AddressActionClickListener
import addresspicker.PickerClickListener
import addresspicker.SwitchClickListener as AddressSwitchClickListener
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.payment.addcard.OptionClickListener
import app.rider.support.ErrorLogger
import app.rider.support.TripTimeFormatter
import app.trip.TripTimeListener
import com.zalsalia.rider.TravellerApplication
import com.zalsalia.rider.models.DateTimeInfo
import com.zalsalia.rider.views.widgets.BridjTextView
import com.zalsalia.torrens.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.view.ViewCompat
import app.time.ZonedTime

@Suppress("DEPRECATION")
class DateTimePickerFragment()
    : BottomSheetDialogFragment(), DateTimeView, DateTimeHost {

    private val tag: String = DateTimePickerFragment::class.java.simpleName
    /**
     * Argument keys, prefixed with the class's simple name: departKey holds the depart flag and
     * dateTimeKey a serializable ZonedTime.
     */
    val departKey: String = "$tag.DEPART"
    val dateTimeKey: String = "$tag.DATETIME"

    /**
     * Both are set in onViewCreated and are null before then; the methods below use ?. or !! on
     * them accordingly.
     */
    var pagerAdapter: DatePagerAdapter? = null
    var viewPager: ViewPager? = null
    /**
     * Stays null unless the parent fragment implements TripTimeListener; every height report
     * checks it first.
     */
    var parentListener: TripTimeListener? = null

    lateinit var mPresenter: DateTimePresenter
    lateinit var mContext: Context
    lateinit var mViewModel: DateTimeViewModel

    override fun onAttach(context: Context) {
        ErrorLogger.leaveBreadcrumb(tag, "onAttach()")
        super.onAttach(context)
        if(parentFragment != null && parentFragment is TripTimeListener) {
            parentListener = parentFragment as? TripTimeListener
        } else {
            ErrorLogger.logError(tag, "Parent must implement PreCheckerListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), this.theme)
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    /**
     * Expands the sheet fully when the dialog shows, so the whole picker is visible without
     * dragging. The cast throws if the dialog has no design_bottom_sheet view.
     */
    internal class BottomSheetShowListener : DialogInterface.OnShowListener {

        override fun onShow(dialog: DialogInterface) {
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.date_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // ViewModelProvider(this) scopes the view model to this fragment, but selectedDate and
        // departure are overwritten from the arguments each time the view is created.
        mViewModel = ViewModelProvider(this).get(DateTimeViewModel::class.java)
        val dateFetched = arguments?.getSerializable(dateTimeKey) as? ZonedTime
        // A missing date, or one of another type, falls back to now.
        mViewModel.selectedDate = dateFetched ?: ZonedTime()
        // Without arguments the flag defaults to true; with arguments that lack departKey,
        // Bundle.getBoolean returns false.
        mViewModel.departure = arguments?.getBoolean(departKey) ?: true

        val context = requireActivity().application as TravellerApplication
        // mContext must be set before updateDepartArriveButtons below, because applyButtonColors
        // reads its resources and a lateinit read before assignment throws.
        mContext = ContextProvider(context.component).get() as Context
        // The fragment is both the presenter's view and its host, and the repository also takes it
        // as host.
        mPresenter = DateTimePresenterImpl(this, this, DatesRepository(this), mViewModel)

        // Type 0 makes the adapter build DatePageFragment pages titled with each day's text.
        pagerAdapter = DatePagerAdapter(childFragmentManager, 0)

        viewPager = requireView().findViewById<ViewPager>(R.id.dateViewPager)
        viewPager!!.adapter = pagerAdapter
        viewPager!!.addOnPageChangeListener(DatePageChangeListener(this))

        requireView().findViewById<LinearLayout>(R.id.btn_back).run {
            setOnClickListener(AddressSwitchClickListener(this@DateTimePickerFragment, 1))
        }

        requireView().findViewById<LinearLayout>(R.id.btn_next).run {
            setOnClickListener(AddressActionClickListener(this@DateTimePickerFragment, 3))
        }

        requireView().findViewById<BridjTextView>(R.id.okay).run {
            setOnClickListener(PickerClickListener(this@DateTimePickerFragment, 1))
        }

        requireView().findViewById<BridjTextView>(R.id.cancel).run {
            setOnClickListener(SwitchClickListener(this@DateTimePickerFragment, 0))
        }

        requireView().findViewById<BridjTextView>(R.id.btnDepartAt).run {
            setOnClickListener(OptionClickListener(this@DateTimePickerFragment, 1))
        }

        requireView().findViewById<BridjTextView>(R.id.btnArriveBy).run {
                setOnClickListener(ActionClickListener(this@DateTimePickerFragment, 0))
        }

        updateDepartArriveButtons(mViewModel.departure)

        // Report the container height once it has been laid out.
        val view = requireView().findViewById<View>(R.id.date_picker_container)
        // Before layout the height is not yet known, so a one-shot ContainerLayoutListener reports
        // it later; an already laid-out container is reported at once.
        if (!ViewCompat.isLaidOut(view) ||
                view.isLayoutRequested) {
            view.addOnLayoutChangeListener(ContainerLayoutListener(this));
        } else if (parentListener != null) {
            val container = requireView().findViewById<RelativeLayout>(R.id.date_picker_container);
            val height = container.height;
            parentListener!!.onIndexSelected(height);
        }

        // Started last, so the adapter, pager and listeners exist before the presenter subscribes
        // to the date source.
        mPresenter.start()
    }

    /**
     * Runs on each page selection and after setSelectedTime. It throws if the adapter has no dates
     * or position is out of range.
     */
    internal fun updateTimeListener(position: Int) {
        val currentDay = pagerAdapter?.let { it.dates!![position] }?.dateTime

        // Only the page for today (its day of the year is today's) gets the syncing listener. Other
        // pages accept any time.
        if (currentDay != null && currentDay.getDayValue() == ZonedTime().getDayValue()) {
            requireView().findViewById<TimePicker>(R.id.timePicker).setOnTimeChangedListener(TimeChangeListener(this))
            syncTimePicker()
        } else {
            requireView().findViewById<TimePicker>(R.id.timePicker).setOnTimeChangedListener(NoOpTimeChangeListener.INSTANCE)
        }
    }

    // SyncTimePicker ensures that the user can't set a time in the timePicker that is before now().

    fun syncTimePicker() {

        // The check builds today's date with the picker's hour and minute, so it only makes sense
        // on today's page, which is where updateTimeListener calls it. Example: at 14:30:20, a
        // picker showing 14:29 gives 14:29:20, which is before 14:30:00, so the picker jumps to
        // 14:30; a picker showing 14:30 gives 14:30:20 and is left alone.
        val currentTime = ZonedTime().withSecondOfMinute(0)
        val pickerTime = ZonedTime()

        val currentHour = requireView().findViewById<TimePicker>(R.id.timePicker)
        @Suppress("SENSELESS_COMPARISON")
        val sdk: Int = android.os.Build.VERSION.SDK_INT
        // TimePicker.hour and minute exist from API 23 (M); older releases use the deprecated
        // currentHour and currentMinute.
        val hourOfDay: Int = if (sdk >= android.os.Build.VERSION_CODES.M) {
            currentHour.hour
        } else {
            currentHour.currentHour
        }

        val recentTime = ZonedTime(pickerTime.dateTime.withHourOfDay(hourOfDay))

        val currentMinute = requireView().findViewById<TimePicker>(R.id.timePicker)
        val minuteOfHour: Int = if (sdk >= android.os.Build.VERSION_CODES.M) {
            currentMinute.minute
        } else {
            currentMinute.currentMinute
        }

        val newTime = ZonedTime(recentTime.dateTime.withMinuteOfHour(minuteOfHour))

        // When the picked time is before currentTime, the picker is reset to currentTime's hour and
        // minute.
        if (newTime.isBefore(currentTime)) {

            val s = currentTime.dateTime.hourOfDay
            val min = currentTime.dateTime.minuteOfHour

            if (sdk >= android.os.Build.VERSION_CODES.M) {
                requireView().findViewById<TimePicker>(R.id.timePicker).hour = s
                requireView().findViewById<TimePicker>(R.id.timePicker).minute = min
            } else {
                requireView().findViewById<TimePicker>(R.id.timePicker).currentHour = s
                requireView().findViewById<TimePicker>(R.id.timePicker).currentMinute = min
            }
        }
    }

    fun updateNavButtons(position: Int) {
        // With 8 days, finalPosition is 7: page 0 hides back, page 7 hides next, and the others
        // show both. With a single page, position 0 takes the first branch, so next stays visible.
        val finalPosition = (pagerAdapter?.count ?: 0) - 1

        if (position == 0) {
            requireView().findViewById<LinearLayout>(R.id.btn_back).visibility = View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.btn_next).visibility = View.VISIBLE
        } else if (position == finalPosition) {
            requireView().findViewById<LinearLayout>(R.id.btn_back).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.btn_next).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.btn_back).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.btn_next).visibility = View.VISIBLE
        }
    }

    fun updateDepartArriveButtons(departure: Boolean) {

        // Exactly one of the two button pairs gets the highlighted colours, chosen by departure.
        val btnDepartAt = requireView().findViewById<TextView>(R.id.btnDepartAt)
        val btnDepartBtm = requireView().findViewById<LinearLayout>(R.id.btnDepartBtm)
        applyButtonColors(btnDepartAt, btnDepartBtm, departure)

        val btnArriveAt = requireView().findViewById<TextView>(R.id.btnArriveBy)
        val btnArriveBtm = requireView().findViewById<LinearLayout>(R.id.btnArrivedBtm)
        applyButtonColors(btnArriveAt, btnArriveBtm, !departure)
    }

    /**
     * The minute is always set, from selectedTime or from now; the hour only when selectedTime is
     * given.
     */
    private fun syncStartTimeWithView(selectedTime: ZonedTime?) {

        val sdk: Int = android.os.Build.VERSION.SDK_INT
        val currentHour = requireView().findViewById<TimePicker>(R.id.timePicker)
        if (sdk >= android.os.Build.VERSION_CODES.M) {
            currentHour.minute = (selectedTime ?: ZonedTime()).dateTime.minuteOfHour
        } else {
            currentHour.currentMinute = (selectedTime ?: ZonedTime()).dateTime.minuteOfHour
        }

        if (selectedTime != null) {

            if (sdk >= android.os.Build.VERSION_CODES.M) {
                currentHour.hour = selectedTime.dateTime.hourOfDay
            } else {
                @Suppress("DEPRECATION")
                currentHour.currentHour = selectedTime.dateTime.hourOfDay
            }
        }

        if (selectedTime != null) {
            // Pages are matched on the year, month and day of dateTime. No match (-1) or no adapter
            // selects page 0. This throws if dates or a dateTime is null.
            val dateInfo = pagerAdapter?.let { it.dates!! }?.indexOfFirst {
                it.dateTime!!.dateTime.year == selectedTime.dateTime.year &&
                        it.dateTime!!.dateTime.monthOfYear == selectedTime.dateTime.monthOfYear &&
                        it.dateTime!!.dateTime.dayOfMonth == selectedTime.dateTime.dayOfMonth
            } ?: 0
            val index = if (dateInfo < 0) 0 else dateInfo
            viewPager?.currentItem = index
            // Called directly because ViewPager doesn't report onPageSelected when currentItem
            // already equals index, as with page 0 on first load. The time is set above first, so
            // on today's page the syncTimePicker run by updateTimeListener can pull a past time up
            // to now.
            updateNavButtons(index)
            updateTimeListener(index)
        }
    }

    /**
     * Selected: text and bar in primary_theme. Unselected: senary_white text over a tertiary_white
     * bar. Resources.getColor without a theme is deprecated, hence the class-wide suppression.
     */
    internal fun applyButtonColors(btnAt: TextView, btnBtm: LinearLayout, departure: Boolean) {

        val resources = mContext.resources
        val colour = if (departure) R.color.primary_theme else R.color.senary_white
        val strokeColour = if (departure) R.color.primary_theme else R.color.tertiary_white

        btnBtm.setBackgroundColor(resources.getColor(strokeColour))
        btnAt.setTextColor(resources.getColor(colour))
    }

    /**
     * Replaces the pager's days; with no adapter, the list is dropped.
     */
    override fun setDates(dates: List<DateTimeInfo>) {
        pagerAdapter?.setDates(dates)
    }

    override fun setSelectedTime(selectedTime: ZonedTime?) = syncStartTimeWithView(selectedTime)

    override fun getLogger(): ErrorLogger
            = ErrorLogger

    /**
     * The presenter delivers results on the main thread and runs the date query on the computation
     * pool.
     */
    override fun getViewScheduler(): rx.Scheduler
            = rx.android.schedulers.AndroidSchedulers.mainThread()

    override fun getComputationScheduler(): rx.Scheduler
            = rx.schedulers.Schedulers.computation()

    override fun createDialogHelper(): TripTimeFormatter
            = TripTimeFormatter(context)

    override fun onDetach() {
        ErrorLogger.leaveBreadcrumb(tag, "onDetach()")
        mPresenter.stop()
        super.onDetach()
    }

    companion object {

        const val DEFAULT_PAGE = 0
    }
}
