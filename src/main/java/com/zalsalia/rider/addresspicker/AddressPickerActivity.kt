package com.zalsalia.rider.addresspicker

import android.os.Parcelable
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.google.android.gms.maps.model.LatLng

/**
 * Hosts the address picker for the find-trips screen. The screen hands in the search hint, the
 * "pick on map" row's text and icon, and the map position searches start near.
 */
class AddressPickerActivity : BaseActivity() {

    val searchHint: String?
        get() = intent.getStringExtra(EXTRA_TITLE)

    val mapPickerText: String?
        get() = intent.getStringExtra(EXTRA_SUBTITLE)

    val mapPickerIconRes: Int
        get() = intent.getIntExtra(EXTRA_ICON, 0)

    val initialLocation: LatLng?
        get() = intent.getParcelableExtra<Parcelable>(EXTRA_LAT_LNG) as? LatLng

    override fun createFragment(): Fragment = AddressPickerFragment()

    override fun getActivityTitle(): String = searchHint ?: ""

    companion object {
        const val EXTRA_TITLE = "address_picker.title"
        const val EXTRA_ADDRESS = "address_picker.address"
        const val EXTRA_ICON = "address_picker.icon"
        const val EXTRA_SUBTITLE = "address_picker.subtitle"
        const val EXTRA_LAT_LNG = "address_picker.lat_lng"
    }
}
