package addresspicker

import com.zalsalia.rider.addresspicker.AddressPickerItem
import com.google.android.gms.maps.model.LatLng

/**
 * This interface handles the interaction between
 * the map and the AddressPickerFragment.
 */
interface AddressPickerListener {

    /**
     * This method is called when the AddressPickerFragment
     * View state is initialized by the fragment.
     */
    fun onStart()

    /**
     * Moved to new location
     */
    fun onMapMoved(latLng: LatLng)

    /**
     * Fetches the details of the selected address.
     */
    fun onAddressSelected(address: AddressPickerItem.Address)

    /**
     * The rider chose to pick the place on the map instead.
     */
    fun onMapPickerSelected(latLng: LatLng?)

    /**
     * The rider cleared the search text.
     */
    fun onClearSearchQuery()
}
