/*
 * Shows a flat list of category headers and addresses in a RecyclerView, with one of three row
 * layouts per item. `items` holds the rows now on screen, `categoryAddresses` gives each
 * category's addresses, and `collapsedCategories` records which headers are closed. The toggle on
 * each header inserts or removes its category's addresses directly after the header and notifies
 * that range. Address rows hand their clicks to `Listener` through click-listener objects.
 * `categoryAddresses` must match what `items` holds before any header is toggled.
 */
package addresspicker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseViewHolder
import app.addresspicker.actions.FavoriteAddressClickListener
import app.addresspicker.actions.SearchResultClickListener
import app.addresspicker.actions.SelectAddressClickListener
import app.addresspicker.actions.SwitchClickListener
import com.zalsalia.rider.addresspicker.AddressPickerItem
import com.zalsalia.rider.addresspicker.viewholder.CategoryViewHolder
import com.zalsalia.rider.addresspicker.viewholder.FavoriteAddressViewHolder
import com.zalsalia.rider.addresspicker.viewholder.SearchResultViewHolder
import com.zalsalia.torrens.R
import extensions.asView
import java.util.Locale

/**
 * This class provides a bridge between the data items
 * and the individual Address Cards which display them.
 */
class AddressPickerAdapter(private val listener: Listener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * These are the rows in display order, and the item count, view types and binding all index
     * into this list. The toggle replaces the list whole rather than changing it in place.
     */
    var items: List<AddressPickerItem> = emptyList()
    /**
     * Headers listed here have their addresses hidden. The toggle reads this list to pick its
     * direction, then adds or removes the header.
     */
    var collapsedCategories: MutableList<AddressPickerItem.Category> = arrayListOf()
    /**
     * The toggle uses this to put a category's rows back or take them out. A category with no
     * entry is treated as empty, so toggling it only flips its collapsed state.
     */
    var categoryAddresses: Map<AddressPickerItem.Category, List<AddressPickerItem.Address>> = emptyMap()

    override fun getItemCount(): Int = items.size

    /**
     * Anything that is not a `Category` is cast to `Address`, and its `isSearch` flag picks
     * between the search layout and the favourite layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is AddressPickerItem.Category -> TYPE_CATEGORY_HEADER
            (item as AddressPickerItem.Address).isSearch -> TYPE_SEARCH_ADDRESS
            else -> TYPE_FAVOURITE_ADDRESS
        }
    }

    /**
     * The `else` branch covers `TYPE_SEARCH_ADDRESS` and any other code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        TYPE_CATEGORY_HEADER -> CategoryViewHolder(parent.asView(R.layout.address_picker_category_header))
        TYPE_FAVOURITE_ADDRESS -> FavoriteAddressViewHolder(parent.asView(R.layout.address_picker_list_address))
        else -> SearchResultViewHolder(parent.asView(R.layout.address_picker_search_result_address))
    }

    /**
     * The branch is chosen by the holder's class, so it relies on `onCreateViewHolder` mapping
     * each view type to the matching holder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                val category = items[position] as AddressPickerItem.Category
                // Only the first character is title-cased, using the default locale, so "home"
                // becomes "Home". A character that is not lowercase is left as it is.
                holder.textPrimary.text = category.category.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                with(holder.iconToggle) {
                    setOnClickListener(
                        SwitchClickListener(
                            { targetList: AddressPickerItem.Category ->
                                var targetPosition = items.indexOf(targetList)
                                // The copy is edited and then assigned to `items` before any
                                // notify call, so the adapter never sees a half-changed list.
                                val updatedItems = items.toMutableList()
                                val currentAddresses = categoryAddresses[targetList] ?: emptyList()
                                // Suppose the header is at index 3 and has 2 addresses. Expanding
                                // inserts them at 4 and 5 and calls `notifyItemRangeInserted(4,
                                // 2)`.
                                if (collapsedCategories.contains(targetList)) {
                                    // is collapsed: show the category's addresses again
                                    targetPosition++
                                    updatedItems.addAll(targetPosition, currentAddresses)
                                    items = updatedItems
                                    notifyItemRangeInserted(targetPosition, currentAddresses.size)
                                    collapsedCategories.remove(targetList)
                                } else {
                                    // is expanded: hide the category's addresses
                                    updatedItems.removeAll(currentAddresses)
                                    // `removeAll` drops equal addresses wherever they sit, but the
                                    // removal is reported as starting right after the header. The
                                    // addresses must therefore sit there for the notified range to
                                    // match.
                                    items = updatedItems
                                    targetPosition++
                                    notifyItemRangeRemoved(targetPosition, currentAddresses.size)
                                    collapsedCategories.add(targetList)
                                }
                            },
                            category,
                            0
                        )
                    )
                }
            }

            is FavoriteAddressViewHolder -> {
                // Binds a saved place: its text, a category hint, an icon, a row click and an edit
                // button.
                val item = items[position] as AddressPickerItem.Address
                holder.textPrimary.text = item.address
                // The hint names the category in lowercase and appears while the address text is
                // empty.
                holder.textPrimary.hint =
                    holder.itemView.context.getString(
                        R.string.address_picker_edit_saved_location_hint,
                        item.category.lowercase(Locale.ROOT)
                    )
                // The icon is picked from the lowercased category, and any category not listed
                // gets the generic favourite pin.
                holder.icon.setImageResource(
                    when (item.category.lowercase(Locale.ROOT)) {
                        "competition" -> R.drawable.ic_map_competition
                        "school" -> R.drawable.ic_school
                        "accommodation" -> R.drawable.ic_map_accommodation
                        "home" -> R.drawable.ic_home
                        "work" -> R.drawable.ic_work
                        "shopping centre" -> R.drawable.ic_shopping_centre
                        "bus interchange" -> R.drawable.ic_bus_interchange
                        "training" -> R.drawable.ic_map_training
                        "athlete villages" -> R.drawable.ic_map_athletes_village
                        "train station" -> R.drawable.ic_train_station
                        else -> R.drawable.ic_map_pin_favourite
                    }
                )
                // The row position is captured at bind time.
                holder.containerLayout.setOnClickListener(FavoriteAddressClickListener(item, listener, position))
                // Only home and work entries show the edit button.
                holder.editButton.visibility = if (item.isHome || item.isWork) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.editButton.setOnClickListener(
                    SelectAddressClickListener(listener, item)
                )
            }

            is SearchResultViewHolder -> {
                val item = items[position] as AddressPickerItem.Address
                // The first line is `holder.firstNonEmptyPart` of the address. The second line is
                // the rest, with that part, one leading comma and surrounding spaces removed. If
                // the first part of "Central Park, New York" were "Central Park", the second line
                // would read "New York".
                holder.nameTextView.text = holder.firstNonEmptyPart(item.address)
                holder.addressTextView.text = item.address
                    .removePrefix(holder.firstNonEmptyPart(item.address))
                    .removePrefix(",")
                    .trim()
                holder.containerLayout.setOnClickListener(SearchResultClickListener(listener, item))
            }
        }
    }

    /** What the rows' clicks reach: a saved place picked, a search result picked, an edit asked. */
    interface Listener {
        fun onFavoriteSelected(address: AddressPickerItem.Address, position: Int)

        fun onSearchResultSelected(address: AddressPickerItem.Address)

        fun onEditAddress(address: AddressPickerItem.Address)
    }

    companion object {
        /**
         * These codes only need to be distinct from one another.
         */
        private const val TYPE_CATEGORY_HEADER = 1
        private const val TYPE_FAVOURITE_ADDRESS = 2
        private const val TYPE_SEARCH_ADDRESS = 3
    }
}
