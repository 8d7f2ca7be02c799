/*
 * Drives the address picker. Start prepares the view. A map move shows the saved locations grouped
 * into categories and restarts a debounced search over the view's query stream. Choosing an
 * address fetches its place details on the io scheduler and passes the result to
 * `AddressSaveCallback` or `ErrorCallback` on the main thread. The two held subscriptions let a
 * new search or details request cancel the previous one. `groupSavedLocations` builds an ordered
 * category map with favourites first, filling in home and work placeholders.
 */
package addresspicker

import callbacks.EndpointChangeCallback
import com.zalsalia.rider.addresspicker.AddressPickerItem
import com.zalsalia.rider.models.SavedLocation
import com.zalsalia.rider.network.HereMapClient
import com.zalsalia.rider.savedlocations.SavedLocationRepository
import com.zalsalia.torrens.R
import com.google.android.gms.maps.model.LatLng
import rx.Subscription
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class AddressPickerPresenter(
    @JvmField val view: AddressPickerView,
    val viewModel: AddressPickerViewModel,
    val savedLocationRepository: SavedLocationRepository,
    val hereMapClient: HereMapClient
) : AddressPickerListener {

    /**
     * Each new request unsubscribes the previous one before storing its own, so at most one search
     * and one details request stay active.
     */
    var searchSubscription: Subscription? = null
    var detailsSubscription: Subscription? = null

    override fun onStart() {
        view.showLoading()
        view.setupRecyclerView()
        view.showInitialState()
    }

    override fun onMapMoved(latLng: LatLng) {
        val savedLocations = savedLocationRepository.cachedLocations
        view.showCategories(groupSavedLocations(savedLocations))
        // Every map move rebuilds the search pipeline around the new position.
        loadAddresses(latLng = latLng, useRemote = true)
    }

    override fun onAddressSelected(address: AddressPickerItem.Address) {
        // Addresses without an id are ignored, and that includes those built by
        // `groupSavedLocations`, which sets `id` to null.
        val addressId = address.id ?: return
        detailsSubscription?.unsubscribe()
        view.showMessageRes(R.string.getting_location_dialog_msg)
        detailsSubscription =
            hereMapClient.placeDetails(addressId, address.address ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressSaveCallback(address, this), ErrorCallback(this) as Action1<Throwable>)
    }

    /** Closes the picker so the rider picks the place on the map. */
    override fun onMapPickerSelected(latLng: LatLng?) {
        // The given `latLng` is not used here.
        view.showEmptyState()
    }

    /** Back to the saved places, without the search results. */
    override fun onClearSearchQuery() {
        view.clearSearchResults()
        view.showCategories(groupSavedLocations(savedLocationRepository.cachedLocations))
    }

    /**
     * Keys are `Category` objects built from each address's `displayCategory`. If there is no
     * favourites group, it becomes the home and work placeholders. If the group lacks work, the
     * work placeholder is appended; if it lacks home, the home placeholder is prepended. Otherwise
     * the group is sorted. When both are missing, the work branch runs first, so only work is
     * added.
     */
    fun groupSavedLocations(locations: List<SavedLocation>)
        : Map<AddressPickerItem.Category, List<AddressPickerItem.Address>> {
        // A linked map keeps insertion order, so favourites come first. Other categories follow in
        // the order `groupBy` first met them.
        val newList = linkedMapOf<AddressPickerItem.Category, List<AddressPickerItem.Address>>()
        val mappedLocations = locations.map {
            AddressPickerItem.Address(id = null, address = it.address, category = it.category, location = it.latLng)
        }
        val groupedLocations = mappedLocations.groupBy {
            it.displayCategory
        }.mapKeys {
            AddressPickerItem.Category(it.key)
        }

        if (!groupedLocations.keys.contains(AddressPickerItem.favourites)) {
            newList[AddressPickerItem.favourites] = listOf(AddressPickerItem.home, AddressPickerItem.work)
        } else {
            when {
                (groupedLocations[AddressPickerItem.favourites] ?: emptyList()).none { it.isWork } -> {
                    newList[AddressPickerItem.favourites] =
                        groupedLocations[AddressPickerItem.favourites].orEmpty() + AddressPickerItem.work
                }

                (groupedLocations[AddressPickerItem.favourites] ?: emptyList()).none { it.isHome } -> {
                    newList[AddressPickerItem.favourites] =
                        listOf(AddressPickerItem.home) + groupedLocations[AddressPickerItem.favourites].orEmpty()
                }

                else -> {
                    groupedLocations[AddressPickerItem.favourites].orEmpty()
                        .sortedWith(AddressNameComparator())
                        .also { sorted -> newList[AddressPickerItem.favourites] = sorted }
                }
            }
        }

        // All non-favourite categories are appended after favourites, unchanged.
        newList.putAll(groupedLocations.filter { it.key != AddressPickerItem.favourites })
        return newList
    }

    /**
     * Any error becomes an empty `MapAddress`, so a failed lookup yields no results instead of
     * ending the stream.
     */
    fun autoSuggest(query: String, latLng: LatLng): Observable<PickerState.MapAddress> {
        view.showSearching()
        return hereMapClient
            .autoSuggestPlace(query, latLng)
            .map { response -> PlaceMapper.INSTANCE.call(response.places) as PickerState.MapAddress }
            .onErrorReturn { PickerState.MapAddress(emptyList()) }
    }

    /**
     * Based on the current query, combined with the response from saved locations
     * and remote autoSuggestion, saved locations are grouped
     * and shown, otherwise we show the autoSuggestion results.
     */
    open fun loadAddresses(latLng: LatLng, useRemote: Boolean) {
        // Each raw query first hides the empty-search view. It is then trimmed, repeats are
        // dropped (so "cafe " and "cafe" count once), and it waits for 400 ms of quiet.
        // `switchMap` keeps only the latest query's results, so typing "ca" then "caf" within 400
        // ms searches only "caf".
        searchSubscription?.unsubscribe()
        searchSubscription = view.getSearchQueries()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view.hideSearchEmpty() }
            .observeOn(Schedulers.computation())
            .map { query -> query.trim() }
            .distinctUntilChanged()
            .debounce(400, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { search -> if (search.isNotEmpty()) view.showSearching() }
            .switchMap(SearchQueryFunction(this, useRemote, latLng) as rx.functions.Func1<String, Observable<PickerState>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EndpointChangeCallback(this, 0), ToStringFunction.OTHER_TEXT as Action1<Throwable>)
    }

    /** The last combined search's query and results; each combined search starts it afresh. */
    @JvmField
    val searchState = SearchState()

    /**
     * Saved locations carry the grouped category map, while map results carry a flat address list.
     */
    sealed class PickerState {
        data class SavedLocation(val value: Map<AddressPickerItem.Category, List<AddressPickerItem.Address>>)
            : PickerState()

        data class MapAddress(val value: List<AddressPickerItem.Address>) : PickerState()
    }

    /**
     * Only the category strings are compared, so "home" sorts before "work". Because `sortedWith`
     * is stable, addresses with equal categories keep their order.
     */
    class AddressNameComparator : Comparator<AddressPickerItem.Address> {
        override fun compare(first: AddressPickerItem.Address, second: AddressPickerItem.Address): Int = compareValues(
            first.category, second.category
        )
    }
}
