/*
 * RecyclerView adapter for the drawer rows. Each row's view type comes from its item. Type 2
 * inflates the upcoming-journey layout with an UpcomingJourneyViewHolder, and every other type
 * inflates the plain row with a DrawerViewHolder. Binding stores the item on the holder, then
 * calls bind. Both holder kinds get the same click listener.
 */
package com.zalsalia.rider.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalia.rider.drawer.viewholders.DrawerViewHolder;
import com.zalsalia.torrens.R;

import journeys.UpcomingJourneyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for the Drawer menu screen
 */
public class DrawerAdapter extends RecyclerView.Adapter {

    public final DrawerItemListener listener;
    /**
     * Replaced wholesale by the owner, not copied; whoever assigns it must call
     * notifyDataSetChanged, as DrawerFragment.setItems does.
     */
    public List<DrawerListItem> items;

    /**
     * Constructor
     * @param listener The listener to handle the onItemClicked events
     */
    public DrawerAdapter(DrawerItemListener listener) {
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final DrawerListItem item = items.get(position);
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DrawerListItem item = items.get(position);
        // The cast holds because onCreateViewHolder creates only DrawerViewHolder instances;
        // UpcomingJourneyViewHolder is assigned to a DrawerViewHolder variable, so it is one.
        DrawerViewHolder viewHolder = (DrawerViewHolder) holder;
        viewHolder.item = item;
        viewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DrawerViewHolder viewHolder;
        // The 2 here must equal the viewType carried by upcoming-journey items; any other value
        // falls to the plain row layout.
        switch (viewType) {
            // upcoming journey entry
            case 2:
                final View upcomingJourneyView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.drawer_list_item_upcoming_journey, parent, false);
                viewHolder = new UpcomingJourneyViewHolder( upcomingJourneyView, listener);
                break;
            default:
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.drawer_list_item, parent, false);
                viewHolder = new DrawerViewHolder( view, listener);
        }
        return viewHolder;
    }
}
