/*
 * Reuses the address picker to set a favourite address for one category. initPresenter builds the
 * presenters. loadLocation moves the edit presenter to the host activity's location, and
 * showLoading prepares the search box from the launching intent. Choosing a result that has an id
 * passes that id, its text and the category to the edit presenter.
 */
package com.zalsalia.rider.editaddress

import android.view.View
import addresspicker.AddressPickerPresenter
import addresspicker.AddressPickerViewModel
import locationpicker.EditAddressPresenter
import app.location.picker.LocationPickerPresenter
import app.rider.support.KeyboardUtils
import com.zalsalia.rider.TravellerApplication
import com.zalsalia.rider.addresspicker.AddressPickerFragment
import com.zalsalia.rider.addresspicker.AddressPickerItem
import com.zalsalia.rider.network.HereMapClient
import com.zalsalia.torrens.R
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import java.util.Locale

class EditAddressFragment : AddressPickerFragment() {
  companion object {
    const val DEFAULT_VALUE = 0
  }

  lateinit var editPresenter: EditAddressPresenter

  override fun initPresenter() {
    val contextProvider = (activity?.application as TravellerApplication).component
    val repositoryProvider =
        (activity?.application as TravellerApplication).savedLocations

    // Each presenter gets its own view model, and both share the saved-locations repository.
    presenter =
        AddressPickerPresenter(
            this, AddressPickerViewModel(), repositoryProvider.getRepository(), HereMapClient.getInstance())

    editPresenter =
        LocationPickerPresenter(
            this, AddressPickerViewModel(), repositoryProvider.getRepository(), HereMapClient.getInstance())
  }

  override fun loadLocation() {
    val location = (activity as? EditAddressActivity)?.location

    // Location is null when the host is not an EditAddressActivity.
    editPresenter.onMapMoved(location)
  }

  override fun openEditAddress(address: AddressPickerItem.Address) = openAddressEditor(address)

  fun getCategory(): String {
    return activity?.intent?.getStringExtra("ARG_CATEGORY") ?: ""
  }

  /**
   * It subscribes on the main thread because RxBinding attaches its text listener there.
   */
  override fun getSearchQueries(): Observable<String> =
      RxTextView.textChanges(searchEditText)
          .map { it.toString() }
          .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

  override fun onDestroyView() {
    // This runs before super, so the edit text still exists when the keyboard is dismissed.
    activity?.let { KeyboardUtils.hideKeyboard(it, searchEditText) }
    super.onDestroyView()
  }

  override fun hideProgress() = Unit
  override fun showLoading() {
    searchEditText.hint =
        getString(
            R.string.title_set_favorite_address,
            getCategory().lowercase(Locale.ROOT).replaceFirstChar {
              if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            })

    searchEditText
        .setText(activity?.intent?.getStringExtra("ARG_ADDRESS") ?: "")
    mapPickerLayout.visibility = View.GONE
    searchEditText.requestFocus()
  }

  override fun openAddressEditor(address: AddressPickerItem.Address) {
    // Results without an id are ignored.
    val placeId = address.id ?: return
    editPresenter.onLocationSelected(placeId, address.address, getCategory())
  }
}
