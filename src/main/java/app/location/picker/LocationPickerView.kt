/*
 * Adds a selection callback carrying name, full address and category.
 */
package app.location.picker

import addresspicker.AddressPickerListener

interface LocationPickerView : AddressPickerListener {
    fun onLocationSelected(name: String, fullAddress: String, category: String)
}
