/*
 * Drives the request-trip panel shown inside the find-trips screen. onViewCreated builds a
 * presenter around a new interactor, sets this fragment as its display and starts it, and the
 * presenter then calls back here to set hints, listeners, icons and the first layout. Taps, back
 * presses and the measured content height are passed on to parentDisplay, which must be assigned
 * before any of them happen. The back and dismiss paths cast parentDisplay to FindTripsFragment
 * and find the date-time picker and passenger dialog in its child fragment manager by class simple
 * name. Views are always looked up through requireView, so these methods only work while the view
 * exists.
 */
package app.requesttrip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import app.booking.BookingDisplay
import app.rider.support.AppPreferences
import app.rider.support.DateRangeUtils
import app.ui.nav.NavigableFragment
import com.zalsalia.rider.TravellerApplication
import com.zalsalia.rider.booking.findtrips.FindTripsFragment
import com.zalsalia.rider.views.widgets.BridjButton
import com.zalsalia.rider.views.widgets.BridjTextView
import com.zalsalia.torrens.R
import faces.FaceIconResolver
import datepicker.DateTimePickerFragment
import datepicker.PassengerCountDialog
import interactor.RequestTripInteractorImpl
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment
import app.time.ZonedTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class RequestTripFragment : NavigableFragment(), RequestTripView {
  /**
   * Stays null until onViewCreated creates the presenter.
   */
  private var presenter: RequestTripPresenter? = null
  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, so the host
   * must set it before the first tap, back press or layout pass.
   */
  lateinit var parentDisplay: BookingDisplay

  companion object {
    const val INITIAL_STATE = 0
  }

  /**
   * attachToRoot is false, so the container only supplies layout params and the fragment framework
   * attaches the view.
   */
  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_request_trip, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val application = activity?.application
    application as TravellerApplication

    val interactor = RequestTripInteractorImpl()
    // The interactor is created here and handed only to the presenter, which keeps it.
    val newPresenter = RequestTripPresenterImpl(interactor)

    // This must be set before start(), because start() calls display methods straight away and
    // display is lateinit.
    newPresenter.display = this

    presenter = newPresenter
    newPresenter.start()
  }

  /**
   * Handles back in priority order: a visible date-time picker, then a visible passenger dialog,
   * then the running animation, and otherwise the parent presenter. Returns true whenever the
   * fragment is added and false otherwise, so a detached panel lets the caller handle back.
   */
  override fun canHandleBack(): Boolean {
    if (isAdded) {
      val fragment = parentDisplay as FindTripsFragment
      val dateTimePicker = fragment.childFragmentManager
              .findFragmentByTag(DateTimePickerFragment::class.java.simpleName) as DateTimePickerFragment?
      val passengerCountDialog = fragment.childFragmentManager
              .findFragmentByTag(PassengerCountDialog::class.java.simpleName) as PassengerCountDialog?
      // Close an open dialog first, otherwise hand the back press to the parent
      if (dateTimePicker != null && dateTimePicker.isVisible) {
        dateTimePicker.dismiss()
        // Tells the parent that the picker closed once it has been dismissed.
        fragment.onPickerClosed()
      } else if (passengerCountDialog != null && passengerCountDialog.isVisible) {
        passengerCountDialog.dismiss()
        fragment.onPickerClosed()
      } else if (fragment.m_animationView.visibility == View.VISIBLE) {
        // While the animation view is showing, back goes to a separate presenter method rather
        // than the normal back handling.
        fragment.presenter.onBackPressedDuringAnimation()
      } else {
        fragment.presenter.onBackPressed()
      }
      return true
    }
    return false
  }

  fun refresh() {}

  /**
   * Each listener only forwards the tap to parentDisplay, so the logic for each action lives in
   * the parent.
   */
  override fun bindListeners() {
    // Set listeners for widgets in the UI
    requireView().findViewById<View>(R.id.request_trip_pick_up_input).setOnClickListener {
      parentDisplay.onPickUpInputClicked()
    }

    requireView().findViewById<View>(R.id.request_trip_drop_off_input).setOnClickListener {
      parentDisplay.onDropOffInputClicked()
    }

    requireView().findViewById<BridjButton>(R.id.request_trip_confirm_button).setOnClickListener {
      parentDisplay.onConfirmClicked()
    }

    requireView().findViewById<BridjButton>(R.id.request_trip_leave_now_button)
            .setOnClickListener {
              parentDisplay.onLeaveNowClicked()
            }

    requireView().findViewById<BridjButton>(R.id.request_trip_leave_later_button)
            .setOnClickListener {
              parentDisplay.onLeaveLaterClicked()
            }

    requireView().findViewById<ConstraintLayout>(R.id.request_trip_passenger_info_container)
            .setOnClickListener {
              parentDisplay.onPassengerInfoClicked()
            }
  }

  /**
   * The icon is found inside the pick-up input because both inputs use the id text_input_icon, and
   * an unscoped lookup could hit the wrong one.
   */
  override fun updatePickUpIcon() {
    // Get user icon preference for pick up
    val appPreferences = AppPreferences.getInstance(context)

    requireView().findViewById<View>(R.id.request_trip_pick_up_input)
        .findViewById<ImageView>(R.id.text_input_icon)
            .setImageResource(FaceIconResolver.getIconRes(
                    appPreferences.primaryUserFace
            ))
  }

  override fun updateDropOffIcon() {
    // Set custom icon for drop off location
    requireView().findViewById<View>(R.id.request_trip_drop_off_input)
        .findViewById<ImageView>(R.id.text_input_icon)
            .setImageResource(R.drawable.ic_map_pin)
  }

  /**
   * If the fragment is detached, context is null and the hint is set to null.
   */
  override fun setInputHints() {
    // Set hint labels for pick up and drop off
    requireView().findViewById<View>(R.id.request_trip_pick_up_input)
        .findViewById<BridjTextView>(R.id.text_input_edit_field)
            .setHint(context?.getString(R.string.preferred_pick_up))

    requireView().findViewById<View>(R.id.request_trip_drop_off_input)
        .findViewById<BridjTextView>(R.id.text_input_edit_field)
            .setHint(context?.getString(R.string.preferred_drop_off))
  }

  /**
   * At 0.3 alpha a disabled button still shows but looks faded, and at 1 it is fully opaque.
   */
  override fun setConfirmButtonEnabled(enabled: Boolean) {
    // Enable user interaction to proceed through this view
    requireView().findViewById<BridjButton>(R.id.request_trip_confirm_button).isEnabled = enabled

    // Give appearance that button is disabled
    requireView().findViewById<BridjButton>(R.id.request_trip_confirm_button).alpha =
            if (enabled) 1f else 0.3f
  }

  /**
   * doOnLayout runs at once if the container is already laid out with no layout pending, and
   * otherwise after the next layout, so the parent always gets a measured height rather than zero.
   */
  fun adjustContentHeight() {
    requireView().findViewById<ConstraintLayout>(R.id.request_trip_content_container).doOnLayout {
      (parentDisplay as FindTripsFragment).onIndexSelected(
              requireView().findViewById<ConstraintLayout>(R.id.request_trip_content_container).height
      )
    }
  }

  /**
   * Swaps the drop-off input background between its active and theme drawables, and does nothing
   * while there is no context.
   */
  fun setProgressVisible(active: Boolean) {
    context?.let { context ->
      val background = if (active) R.drawable.bg_text_input_active else R.drawable.bg_round_theme2
      requireView().findViewById<View>(R.id.request_trip_drop_off_input).background =
              ContextCompat.getDrawable(context, background)
    }
  }

  /**
   * When selected, the button gets the primary theme colour and a coloured border. When not
   * selected, it gets tertiary black on the active input background.
   */
  fun setLeaveLaterSelected(selected: Boolean) {
    context?.let { context ->
      val textColor = ContextCompat.getColor(context, if (selected) R.color.primary_theme else R.color.tertiary_black)
      val background = if (selected) R.drawable.shape_bg_colored_border else R.drawable.bg_text_input_active
      requireView().findViewById<BridjButton>(R.id.request_trip_leave_later_button).setTextColor(textColor)
      requireView().findViewById<BridjButton>(R.id.request_trip_leave_later_button).background =
              ContextCompat.getDrawable(context, background)
    }
  }

  /**
   * Styles the button the same way as setLeaveLaterSelected, but for the leave-now button.
   */
  fun setLeaveNowSelected(selected: Boolean) {
    context?.let { context ->
      val textColor = ContextCompat.getColor(context, if (selected) R.color.primary_theme else R.color.tertiary_black)
      val background = if (selected) R.drawable.shape_bg_colored_border else R.drawable.bg_text_input_active
      requireView().findViewById<BridjButton>(R.id.request_trip_leave_now_button).setTextColor(textColor)
      requireView().findViewById<BridjButton>(R.id.request_trip_leave_now_button).background =
              ContextCompat.getDrawable(context, background)
    }
  }

  /**
   * Highlights the pick-up input with the active background when active, and uses the theme
   * drawable otherwise.
   */
  fun setPickUpMode(active: Boolean) {
    context?.let { context ->
      val background = if (active) R.drawable.bg_text_input_active else R.drawable.bg_round_theme2
      requireView().findViewById<View>(R.id.request_trip_pick_up_input).background =
              ContextCompat.getDrawable(context, background)
    }
  }

  /**
   * Only the first character is upper-cased, using the default locale. For example, a string of
   * "next" shows as "Next", and the text becomes null when detached.
   */
  fun setConfirmButtonText(textRes: Int) {
    requireView().findViewById<BridjButton>(R.id.request_trip_confirm_button).text =
            context?.getString(textRes)?.capitalize(Locale.getDefault())
  }

  /**
   * The label uses the depart or arrived string as a format, with the formatted time as its
   * argument. A time within the local day uses the time-only pattern, and any other time uses the
   * time-with-day pattern.
   */
  fun setDepartureTime(isDeparture: Boolean, targetDateTime: ZonedTime) {
    val currentContext = context
    val isToday = DateRangeUtils.isWithinLocalDay(targetDateTime)
    val textRes = if (isDeparture) R.string.pre_checker_depart else R.string.pre_checker_arrived
    val time = if (isToday) {
      // The non-null assertion throws if this is called while the fragment has no context.
      targetDateTime.format(DateTimeFormat.forPattern(currentContext!!.getString(R.string.time_only_format)))
    } else {
      targetDateTime.format(DateTimeFormat.forPattern(currentContext!!.getString(R.string.time_with_day_format)))
    }
    requireView().findViewById<BridjButton>(R.id.request_trip_leave_later_button).text =
            context?.getString(textRes, time)
  }

  /**
   * Starts with just the pick-up header, the pick-up input and the confirm button showing. All
   * drop-off, time and passenger views and their spacers are GONE, so they take up no room in the
   * height that is reported.
   */
  override fun showInitialLayout() {
    // Show initial layout with just the pick up and confirm button visible
    requireView().findViewById<BridjTextView>(R.id.request_trip_pick_up_header).visibility = View.VISIBLE
    requireView().findViewById<View>(R.id.request_trip_pick_up_input).visibility = View.VISIBLE
    requireView().findViewById<Space>(R.id.request_trip_drop_off_top_space).visibility = View.GONE
    requireView().findViewById<BridjTextView>(R.id.request_trip_drop_off_header).visibility = View.GONE
    requireView().findViewById<View>(R.id.request_trip_drop_off_input).visibility = View.GONE
    requireView().findViewById<View>(R.id.request_trip_pick_up_to_drop_off_line).visibility = View.GONE
    requireView().findViewById<Space>(R.id.request_trip_time_top_space).visibility = View.GONE
    requireView().findViewById<BridjTextView>(R.id.request_trip_time_header).visibility = View.GONE
    requireView().findViewById<BridjButton>(R.id.request_trip_leave_now_button).visibility = View.GONE
    requireView().findViewById<BridjButton>(R.id.request_trip_leave_later_button).visibility = View.GONE
    requireView().findViewById<Space>(R.id.request_trip_passengers_top_space).visibility = View.GONE
    requireView().findViewById<ConstraintLayout>(R.id.request_trip_passenger_info_container).visibility = View.GONE

    requireView().findViewById<BridjButton>(R.id.request_trip_confirm_button).visibility = View.VISIBLE

    // The presenter disables the confirm button before calling this method, so enabling it here
    // decides its final state.
    setPickUpMode(true)
    setConfirmButtonText(R.string.next)
    setConfirmButtonEnabled(true)

    // Report the content height to the parent once the container is laid out
    adjustContentHeight()
  }

  override fun showInvalidTokenErrorDialog() {
    // Shows the dialog through the parent fragment manager.
    InvalidTokenFragment.showDialog(parentFragmentManager)
  }

  /** Closes the date picker and the passenger panel where they are open. */
  fun dismissDialogs() {
    // Unlike canHandleBack, this skips the visibility check and does not call onPickerClosed.
    val fragment = parentDisplay as FindTripsFragment
    (fragment.childFragmentManager.findFragmentByTag(DateTimePickerFragment::class.java.simpleName) as DateTimePickerFragment?)?.dismiss()
    (fragment.childFragmentManager.findFragmentByTag(PassengerCountDialog::class.java.simpleName) as PassengerCountDialog?)?.dismiss()
  }
}
