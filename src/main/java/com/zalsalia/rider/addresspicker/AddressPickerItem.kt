/*
 * Row types for the address picker list: Category rows act as headers and Address rows hold a
 * picked or found place. Address is Parcelable so it can travel in intents, and its category
 * string sets the home, work and search flags.
 */
package com.zalsalia.rider.addresspicker

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

sealed class AddressPickerItem {
    data class Category(val category: String) : AddressPickerItem()

    @Parcelize
    data class Address(val id: String?, val address: String, val category: String, val location: LatLng) : AddressPickerItem(), Parcelable {

        /**
         * The checks are exact and case-sensitive, so "Home" is not home.
         */
        val isHome: Boolean
            get() = category == "home"

        val isWork: Boolean
            get() = category == "work"

        val isSearch: Boolean
            get() = category == "Search"

        /**
         * Home and work are grouped together, so "work" shows as "Favourites", while "Recent"
         * stays "Recent".
         */
        val displayCategory: String
            get() = if (isHome || isWork) "Favourites" else category
    }

    companion object {
        val favourites = Category("Favourites")

        val home = Address("", "", "home", LatLng(0.0, 0.0))

        val work = Address("", "", "work", LatLng(0.0, 0.0))
    }
}
