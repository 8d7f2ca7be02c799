/*
 * Drives a map-based picker on top of AddressPickerPresenter. When the map moves, addresses reload
 * for the new position. When a location is selected, mapClient turns it into a LatLng, that
 * becomes a SavedLocation, and the result goes to callbacks on the main thread. Only one selection
 * chain is tracked at a time, through pendingJob.
 */
package app.location.picker

import addresspicker.AddressPickerPresenter
import addresspicker.AddressPickerView
import addresspicker.AddressPickerViewModel
import addresspicker.SavedLocationMapper
import com.zalsalia.rider.network.HereMapClient
import com.zalsalia.rider.savedlocations.SaveLocationTransformer
import com.zalsalia.rider.savedlocations.SavedLocationRepository
import com.zalsalia.torrens.R
import com.google.android.gms.maps.model.LatLng
import datepicker.DelegatingListener
import locationpicker.EditAddressPresenter
import rx.Observable
import rx.Subscription
import com.zalsalia.rider.models.SavedLocation

class LocationPickerPresenter(
    private val pickerView: AddressPickerView,
    viewModel: AddressPickerViewModel,
    private val savedLocations: SavedLocationRepository,
    private val mapClient: HereMapClient
) : AddressPickerPresenter(pickerView, viewModel, savedLocations, mapClient), LocationPickerView, EditAddressPresenter {
    /**
     * Null until the first selection, then always holds the latest chain's subscription.
     */
    private var pendingJob: Subscription? = null

    override fun onMapMoved(latLng: LatLng) {
        loadAddresses(latLng, false)
    }

    override fun onLocationSelected(name: String, fullAddress: String, category: String) {
        // Only the latest selection's chain is kept; any earlier one is unsubscribed first.
        pendingJob?.unsubscribe()
        // The message appears before any work starts, right after the earlier chain is cancelled.
        pickerView.showMessageRes(R.string.address_picker_saving_location_msg)

        // Values reach DelegatingListener and errors from any step reach SavedLocationMapper, both
        // after observeOn moves delivery to the main thread.
        pendingJob = mapClient.placeDetails(name, fullAddress)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .flatMap(SaveLocationAction(this,
                fullAddress,
                category) as rx.functions.Func1<LatLng, Observable<SavedLocation>>
            )
            .compose(SaveLocationTransformer(savedLocations.cache) as Observable.Transformer<SavedLocation, SavedLocation>)
            .subscribeOn(rx.schedulers.Schedulers.io())

            // Interact with UI
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(DelegatingListener(this, 1),
                SavedLocationMapper(this) as rx.functions.Action1<Throwable>)
    }
}
