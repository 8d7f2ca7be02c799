/*
 * Shows a searchable list of saved and searched addresses and returns the one the rider picks to
 * the calling screen. The layout is inflated and bound in onCreateView, then onViewCreated builds
 * the presenter, calls its onStart and only afterwards creates the dialog helper. From then on the
 * presenter drives the screen through the AddressPickerView methods, which toggle view visibility
 * and fill the adapter. Adapter callbacks send a picked favourite back as an activity result, pass
 * a search result to the presenter, or open the address editor.
 */
package com.zalsalia.rider.addresspicker

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ContextThemeWrapper
import app.rider.support.DialogHelper
import app.ui.nav.BaseFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.zalsalia.rider.TravellerApplication
import com.zalsalia.rider.booking.findtrips.FindTripsFragment
import com.zalsalia.rider.editaddress.EditAddressActivity
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment
import com.zalsalia.rider.models.TripAddress
import com.zalsalia.rider.network.HereMapClient
import com.zalsalia.torrens.R
import com.google.android.gms.maps.model.LatLng
import rx.Observable
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.Objects
import addresspicker.AddressPickerAdapter
import addresspicker.AddressPickerListener
import addresspicker.AddressPickerPresenter
import addresspicker.AddressPickerView
import addresspicker.AddressPickerViewModel
import addresspicker.ToStringFunction

/**
 * Open so that subclasses can override initPresenter, loadLocation and openEditAddress.
 */
open class AddressPickerFragment : BaseFragment(), AddressPickerView {

    @BindView(R.id.edit_text_search_query)
    lateinit var searchEditText: EditText

    @BindView(R.id.image_button_clear)
    lateinit var clearSearchQueryButton: ImageButton

    @BindView(R.id.image_button_back)
    lateinit var backButton: ImageButton

    @BindView(R.id.address_picker_use_map_icon)
    lateinit var mapPickerIcon: ImageView

    @BindView(R.id.address_picker_use_map_textview)
    lateinit var mapPickerTextView: TextView

    @BindView(R.id.address_picker_use_map_layout)
    lateinit var mapPickerLayout: LinearLayout

    @BindView(R.id.address_picker_no_result_textview)
    lateinit var noResultTextView: TextView

    @BindView(R.id.search_progress_bar)
    lateinit var searchProgressBar: ProgressBar

    @BindView(R.id.recycler_view_address_picker)
    lateinit var addressPickerRecyclerView: RecyclerView

    /**
     * Assigned in initPresenter, which onViewCreated calls before anything else uses it.
     */
    lateinit var presenter: AddressPickerListener
    /**
     * Set only after presenter.onStart() returns, so showError, hideKeyboard and showMessageRes
     * fail if they are called during that start.
     */
    lateinit var uiAlertHelper: DialogHelper

    /**
     * Created in setupRecyclerView; showCategories, showSearchResults and hideSearching need that
     * call to have happened first.
     */
    lateinit var adapter: AddressPickerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_address_picker, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()

        // onStart follows onViewCreated in the fragment lifecycle, so the presenter exists here;
        // the initial location is sent again on every restart.
        loadLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        presenter.onStart()
        uiAlertHelper = DialogHelper(ContextThemeWrapper(activity, R.style.AppTheme))
    }

    override fun showLoading() {
        // The icon uses a hard cast and throws if the host is not an AddressPickerActivity, while
        // the hint and label fall back to "".
        mapPickerIcon.setImageResource((activity as AddressPickerActivity).mapPickerIconRes)
        searchEditText.hint = (activity as? AddressPickerActivity)?.searchHint ?: ""
        mapPickerTextView.text = (activity as? AddressPickerActivity)?.mapPickerText ?: ""
    }

    override fun showError(e: Throwable) {
        uiAlertHelper.showThrowableError(e, R.string.oops_something_went_wrong, null)
    }

    override fun getSearchQueries(): Observable<String> {
        // Each text change becomes a String through ToStringFunction.ADDRESS_TEXT; RxBinding also
        // emits the current text on subscribe and must be subscribed on the main thread.
        return RxTextView.textChanges(searchEditText)
            .map { ToStringFunction.ADDRESS_TEXT.apply(it) as String }
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Flattens the map into one list, with each category header followed by its addresses in map
     * order. For example {Favourites:[home, work], Recent:[a]} becomes [Favourites, home, work,
     * Recent, a]. Clearing collapsedCategories shows every group expanded.
     */
    override fun showCategories(locations: Map<AddressPickerItem.Category, List<AddressPickerItem.Address>>) {
        val items = mutableListOf<AddressPickerItem>()

        locations.entries.forEach { entry ->
            items.add(entry.key)
            items.addAll(entry.value)
        }

        adapter.categoryAddresses = locations
        adapter.items = items
        adapter.collapsedCategories.clear()

        adapter.notifyDataSetChanged()
    }

    override fun showSearchResults(locations: List<AddressPickerItem.Address>) {
        // Appends to whatever the adapter already holds rather than replacing it; hideSearching is
        // what empties the list.
        val items = adapter.items.toMutableList()
        items.addAll(locations)

        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun showSavedLocationsLoading() {
        mapPickerLayout.visibility = LinearLayout.GONE
    }

    override fun hideSavedLocationsLoading() {
        noResultTextView.visibility = TextView.GONE
    }

    override fun hideProgress() {
        mapPickerLayout.visibility = LinearLayout.VISIBLE
    }

    override fun showSearching() {
        searchProgressBar.visibility = ProgressBar.VISIBLE
    }

    override fun hideSearching() {
        adapter.items = emptyList()
        adapter.notifyDataSetChanged()
    }

    override fun hideKeyboard() {
        // Dismisses the helper's progress dialog.
        uiAlertHelper.dismissProgressDialog()
    }

    override fun clearSearchResults() {
        clearSearchQueryButton.visibility = ImageButton.GONE
    }

    override fun showInitialState() {
        // Wires the click handlers once; the map picker receives the initial location, which may
        // be null.
        backButton.setOnClickListener { requireActivity().finish() }
        mapPickerLayout.setOnClickListener {
            presenter.onMapPickerSelected(getInitialLocation())
        }
        clearSearchQueryButton.setOnClickListener {
            presenter.onClearSearchQuery()
        }
    }

    override fun hideRecyclerView() {
        searchProgressBar.visibility = ProgressBar.GONE
    }

    override fun showAddressList() {
        addressPickerRecyclerView.visibility = RecyclerView.VISIBLE
    }

    override fun hideSearchEmpty() {
        noResultTextView.visibility = TextView.GONE
    }

    override fun showSearchEmpty() {
        noResultTextView.visibility = TextView.VISIBLE
    }

    override fun showSavedLocationsEmpty() {
        clearSearchQueryButton.visibility = TextView.VISIBLE
    }

    override fun showEmptyState() {
        // Ends the host activity without setting a result.
        activity?.finish()
    }

    /**
     * Must run before any method that touches the adapter. A favourite returns straight to the
     * caller, a search result goes to the presenter, and edit opens EditAddressActivity seeded
     * with the initial location.
     */
    override fun setupRecyclerView() {
        addressPickerRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        adapter = AddressPickerAdapter(object : AddressPickerAdapter.Listener {
            override fun onFavoriteSelected(address: AddressPickerItem.Address, position: Int) {
                openAddressEditor(address)
            }

            override fun onSearchResultSelected(address: AddressPickerItem.Address) {
                openEditAddress(address)
            }

            override fun onEditAddress(address: AddressPickerItem.Address) {
                startActivity(EditAddressActivity.createIntent(requireActivity(), address.address, address.category, getInitialLocation()))
            }
        })

        addressPickerRecyclerView.adapter = adapter
    }

    open fun initPresenter() {

        // The cast throws if the fragment is detached (activity is null) or if the application is
        // not a TravellerApplication.
        val locationProvider = (activity?.application as TravellerApplication).getLocationDetails()
        val repositoryProvider = (activity?.application as TravellerApplication).savedLocations
        Objects.requireNonNull(locationProvider)
        Objects.requireNonNull(repositoryProvider)
        // The repository must be non-null; otherwise this throws NullPointerException with the
        // given message.
        val repository = Objects.requireNonNull(repositoryProvider.repository, "Cannot return null from a non-@Nullable component method")
        val hereMapClient = HereMapClient.getInstance()

        presenter = AddressPickerPresenter(this, AddressPickerViewModel(), repository, hereMapClient)
    }

    /**
     * Wraps the address as a TripAddress, filling the other fields with empty strings. It then
     * stores it as a Parcelable under FindTripsFragment.autocompleteResultAction, sets result code
     * 23425 and finishes, so the caller reads it in its activity-result handling.
     */
    override fun openAddressEditor(address: AddressPickerItem.Address) {
        val tripAddress = TripAddress.create(address.address, "", address.location, "", "")

        val intent = Intent()
        intent.putExtra(FindTripsFragment.autocompleteResultAction, tripAddress as Parcelable)
        activity?.setResult(23425, intent)
        activity?.finish()
    }

    open fun openEditAddress(address: AddressPickerItem.Address) {
        presenter.onAddressSelected(address)
    }

    override fun showMessageRes(@StringRes messageRes: Int) {
        // Resolves the string through the helper's resources and shows it as a loading message.
        uiAlertHelper.showLoadingMessage(uiAlertHelper.resources.getString(messageRes), null)
    }

    override fun showInvalidTokenErrorDialog() {
        InvalidTokenFragment.showDialog(parentFragmentManager)
    }

    /**
     * Null when the host is not an AddressPickerActivity or has no initial location.
     */
    fun getInitialLocation(): LatLng? {
        return (activity as? AddressPickerActivity)?.initialLocation
    }

    open fun loadLocation() {
        // The presenter is told only when a location exists, so a null location leaves it
        // untouched.
        getInitialLocation()?.let { presenter.onMapMoved(it) }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
