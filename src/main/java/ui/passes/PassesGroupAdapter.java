/*
 * Abstract RecyclerView adapter that shows groups of journeys as an expandable list of header rows
 * (view type 2) and journey rows (view type 1). A ValueHolder holds the groups and maps each flat
 * adapter position to a Position with its type, group index and child index. A
 * GroupExpansionController toggles groups and calls back onGroupExpanded or onGroupCollapsed,
 * which turn the change into RecyclerView notifications, and header taps reach it through
 * onGroupClick. Binding headers and creating journey rows cast this adapter to PassesAdapter, so
 * concrete subclasses must be PassesAdapter.
 */
package ui.passes;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ValueHolder;
import app.passes.PassItem;
import app.passes.PassesAdapter;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.passes.PassesGroup;
import com.zalsalia.rider.passes.viewholders.PassesGroupViewHolder;
import com.zalsalia.rider.passes.viewholders.PassesItemViewHolder;
import com.zalsalia.torrens.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import holders.ChildViewHolder;
import holders.GroupViewHolder;

import listeners.ExpansionListener;
import listeners.GroupClickListener;

import net.rx.GroupExpansionController;

import expandable.Position;

import java.util.List;

public abstract class PassesGroupAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder> extends RecyclerView.Adapter
        implements ExpansionListener, GroupClickListener {

    /**
     * Its first field is read as the list of groups throughout this class.
     */
    public ValueHolder expandableList;
    /**
     * Built with this adapter as the listener for expansion callbacks.
     */
    public GroupExpansionController flattener;

    public PassesGroupAdapter(List<? extends ExpandableGroup> groups) {
        expandableList = new ValueHolder(groups);
        flattener = new GroupExpansionController(expandableList, this);
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call by summing the visible rows of each group, so it follows
        // expansion changes without extra state.
        int itemCount = 0;
        ValueHolder localExpandableList = expandableList;
        for (int i = 0; i < ((List) localExpandableList.first).size(); i++) {
            itemCount += localExpandableList.visibleCount(i);
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return expandableList.positionAt(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Resolves the flat position into row type, group index and child index; the group is then
        // fetched by that index.
        Position state = expandableList.positionAt(position);
        ExpandableGroup group = (ExpandableGroup) ((List) expandableList.first).get(state.groupPos);
        switch (state.type) {
            // group row
            case 2:
                PassesAdapter adapter = (PassesAdapter) this;
                PassesGroupViewHolder vh = (PassesGroupViewHolder) holder;
                GroupExpansionController flattener = adapter.flattener;

                // The expansion flag is read from the controller's boolean array at the group's
                // index in the controller's own group list.
                int index = ((List) flattener.expandableList.first).indexOf(group);
                boolean expanded = ((boolean[]) flattener.expandableList.second)[index];

                // The pair is looked up by flat adapter position; its first value is used as a
                // colour resource id and its second as an image resource id.
                Pair pair = PassesGroupViewHolder.expandIconResources.get(position);
                // No-argument toUpperCase follows the device's default locale.
                vh.m_passTripTime.setText(group.title.toUpperCase());
                vh.m_passTripTime.setTextColor(vh.itemView.getResources().getColor(((Integer) pair.first).intValue()));
                vh.m_expandButton.setImageResource((Integer) pair.second);
                break;
            // child row
            case 1:
                PassesItemViewHolder pvh = (PassesItemViewHolder) holder;

                int childIndex = state.childPos;

                // A null journey leaves the recycled holder showing whatever it was last bound to.
                Journey journey = (Journey) group.items.get(childIndex);
                if (journey != null) {
                    // The group's expanded flag both enables clicks on the row and is passed to
                    // the display model.
                    boolean groupExpanded = pvh.clickEnabled = ((PassesGroup) group).expanded;
                    pvh.journey = journey;
                    // A new display model is built on every bind and kept on the holder.
                    pvh.displayModel = new PassItem(journey, groupExpanded, pvh.context, pvh.config);
                    LinearLayout statusLayout = pvh.m_statusLayout;
                    // Each view is null-checked, so layouts without that view still bind the rest.
                    if (statusLayout != null) {
                        statusLayout.setBackgroundColor(pvh.context.getResources().getColor(pvh.displayModel.getStatusBackgroundColorResId()));
                    }
                    TextView bookingStatus = pvh.m_bookingStatus;
                    if (bookingStatus != null) {
                        bookingStatus.setText(pvh.displayModel.getStatusTextResId());
                        pvh.m_bookingStatus.setTextColor(pvh.context.getResources().getColor(pvh.displayModel.getStatusTextColorResId()));
                    }
                    TextView pickupAddress = pvh.m_pickupAddress;
                    if (pickupAddress != null) {
                        pickupAddress.setText(pvh.displayModel.getPickup());
                    }
                    TextView dropoffAddress = pvh.m_dropoffAddress;
                    if (dropoffAddress != null) {
                        dropoffAddress.setText(pvh.displayModel.getDropOff());
                    }
                    TextView passTripTime = pvh.m_passTripTime;
                    if (passTripTime != null) {
                        passTripTime.setText(pvh.displayModel.getTime());
                    }
                }
                break;
        }
    }

    /** A tapped group header expands or collapses its group. */
    @Override
    public boolean onGroupClick(int flatPos) {
        return flattener.toggleGroup(flatPos);
    }

    /**
     * positionStart is the first newly shown row and the header sits just before it; for example,
     * a header at 3 with two children gives positionStart 4, so row 3 is refreshed and rows 4 and
     * 5 are inserted. A group with no children only refreshes its header.
     */
    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        // The header's arrow and colour are drawn again along with the rows it now shows.
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * Mirrors expansion: the header row is refreshed and the child rows are removed.
     */
    @Override
    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            // group row
            case 2:
                View passesGroupView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.passes_trip_main, parent, false);
                GroupViewHolder groupViewHolder = new PassesGroupViewHolder(passesGroupView);
                // Makes header taps call onGroupClick on this adapter.
                groupViewHolder.listener = this;
                viewHolder = groupViewHolder;
                break;
            // child row
            case 1:
                PassesAdapter passesAdapter = (PassesAdapter) this;
                View passesItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_passes_list_item, parent, false);
                // Journey rows receive the PassesAdapter's item listener.
                viewHolder = new PassesItemViewHolder(parent.getContext(), passesItemView, passesAdapter.itemListener);
                break;
            default:
                // Any view type other than 1 or 2 is rejected.
                throw new IllegalArgumentException("viewType is not valid");
        }

        return viewHolder;
    }

}
