package datepicker

import androidx.lifecycle.ViewModel

class DateTimeViewModel() : ViewModel() {

    /**
     * Both fields are overwritten from the fragment arguments on each onViewCreated.
     */
    var selectedDate: vn.a_2? = null
    var departure: Boolean = true
}
