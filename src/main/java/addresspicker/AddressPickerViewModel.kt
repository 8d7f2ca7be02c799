package addresspicker

import androidx.lifecycle.ViewModel
import com.zalsalia.rider.addresspicker.AddressPickerItem

/**
 * Represents the view model of the address picker.
 */
class AddressPickerViewModel : ViewModel() {

    /**
     * Both stay null until assigned, so readers must handle null.
     */
    var addresses: List<AddressPickerItem.Address>? = null
    var categoryAddresses: Map<AddressPickerItem.Category, List<AddressPickerItem.Address>>? = null
}
