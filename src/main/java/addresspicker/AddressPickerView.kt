package addresspicker

import mvp.BaseView
import com.zalsalia.rider.addresspicker.AddressPickerItem
import rx.Observable

/**
 * Represents the View of the AddressPickerFragment. We use this interface
 * as an abstraction for passing the required Views for controlling its
 * behaviour in the presenter, without having to instantiate the Views.
 */

interface AddressPickerView : BaseView {

    /**
     * Initializes the recycler view related options.
     */
    fun setupRecyclerView()

    /**
     * Hides the address list
     */
    fun hideRecyclerView()

    /**
     * Called when list of autoSuggest or saved addresses is
     * to be shown.
     */
    fun showAddressList()

    /**
     * Shows and error message or an empty list illustration.
     */
    fun showError(throwable: Throwable)

    /**
     * The initial state of the sheet with no saved addresses
     * or auto-suggested results.
     */
    fun showInitialState()

    /**
     * Shows the loading state.
     */
    fun showLoading()

    /**
     * Hides the progress indicator.
     */
    fun hideProgress()

    /**
     * Place holder is shown instead of auto-suggested places.
     */
    fun showEmptyState()

    /**
     * Starts a spinner animation in the Saved Locations Header.
     */
    fun showSavedLocationsLoading()

    /**
     * Stops the spinner animation in the Saved Locations Header.
     */
    fun hideSavedLocationsLoading()

    /**
     * If no favourite places are available it is time to show them as an empty list
     */
    fun showSavedLocationsEmpty()

    /**
     * Show the view with categorised list of user saved locations with favourites on top.
     */
    fun showCategories(categories: Map<AddressPickerItem.Category, List<AddressPickerItem.Address>>)

    /**
     * Called on the main thread for every raw query the search bar emits, before trimming and
     * debouncing, so an earlier empty-search message clears as soon as the text changes.
     */
    fun hideSearchEmpty()

    /**
     * Counterpart of hideSearchEmpty. The presenter's search pipeline hides this state again on
     * the next query the search bar emits.
     */
    fun showSearchEmpty()

    /**
     * Hide loading spinner.
     */
    fun hideSearching()

    /**
     * Show loading spinner.
     */
    fun showSearching()

    /**
     * Shows the auto-suggested locations.
     */
    fun showSearchResults(results: List<AddressPickerItem.Address>)

    /**
     * Clears the auto-suggestions.
     */
    fun clearSearchResults()

    /**
     * List of search queries from the Search Bar.
     */
    fun getSearchQueries(): Observable<String>

    /**
     * Opens the address editor for the selected Address
     */
    fun openAddressEditor(address: AddressPickerItem.Address)

    /*
    * Hides the keyboard
    * */
    fun hideKeyboard()

    /**
     * Shows a message from the given string resource.
     */
    fun showMessageRes(messageRes: Int)

}
