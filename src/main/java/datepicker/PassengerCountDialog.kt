package datepicker

import addresspicker.ActionClickListener as AddressActionClickListener
import addresspicker.SwitchClickListener as AddressSwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.trip.TripTimeListener
import com.zalsalia.torrens.R

/**
 * The passenger panel of the find-trips screen: how many ride (at most 5), and how many of them
 * need a wheelchair space (never more than ride, and at most 5). Its confirm button hands both
 * counts back under "requestKey".
 */
class PassengerCountDialog : DialogFragment() {

    var passengerCount: Int = 1
    var secondaryCount: Int = 0

    /** The screen that opened the panel; it hears when the panel closes. */
    @JvmField
    var listener: TripTimeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_passenger_count, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.passenger_count_minus).setOnClickListener(SwitchClickListener(this, 1))
        view.findViewById<View>(R.id.passenger_count_plus).setOnClickListener {
            if (passengerCount != 5) {
                passengerCount++
                updatePassengerCount()
            }
        }
        view.findViewById<View>(R.id.wheelchair_count_minus).setOnClickListener(ActionClickListener(this, 1))
        view.findViewById<View>(R.id.wheelchair_count_plus).setOnClickListener(AddressSwitchClickListener(this, 2))
        view.findViewById<View>(R.id.passenger_count_confirm).setOnClickListener(AddressActionClickListener(this, 4))
        updatePassengerCount()
        updateSecondaryCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.onPickerClosed()
    }

    fun updatePassengerCount() {
        view?.findViewById<TextView>(R.id.passenger_count_text)?.text = passengerCount.toString()
    }

    fun updateSecondaryCount() {
        view?.findViewById<TextView>(R.id.wheelchair_count_text)?.text = secondaryCount.toString()
    }

    companion object
}
