/*
 * Base row holder for the autocomplete list. createViewHolder() maps a view type number to a
 * layout and a holder subclass, and the constructor binds the annotated views through ButterKnife.
 * A tap on the row container goes to the shared ItemListener with listItem and the adapter
 * position. Subclasses override bind() to fill their views from an AutocompleteListItem; holders
 * that don't override it show their inflated layout unchanged.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.rider.views.widgets.BridjTextView;
import com.zalsalia.torrens.R;

public abstract class AutocompleteViewHolder extends RecyclerView.ViewHolder
{
    public final ItemListener listener;

    @BindView(R.id.autocomplete_saved_location_edit_button)
    public BridjButton m_editButton;

    @BindView(R.id.autocomplete_list_use_map_icon)
    public ImageView m_UseMapIcon;

    @BindView(R.id.autocomplete_list_use_map_title)
    public BridjTextView m_UseMapTitle;

    public AutocompleteListItem listItem;

    public AutocompleteViewHolder(View itemView, ItemListener listener)
    {
        super(itemView);
        this.listener = listener;
        // Binding runs after super(), so itemView is already set; fields annotated in subclasses
        // are filled by this same call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Types 3 to 6 share the work/home layout and differ only in holder class; any other number,
     * such as 9, throws IllegalArgumentException with the value in its message.
     */
    public static AutocompleteViewHolder createViewHolder(ItemListener listener, ViewGroup viewGroup, int viewType)
    {
        // Passing the parent with attachToRoot false gives each row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType)
        {
            case 0: return new SingleLineViewHolder(inflater.inflate(R.layout.autocomplete_list_item_single_line, viewGroup, false), listener);
            case 1: return new MultiLineViewHolder(inflater.inflate(R.layout.autocomplete_list_item_multi_line, viewGroup, false), listener);
            case 2: return new CurrentLocationViewHolder(inflater.inflate(R.layout.autocomplete_list_item_current_location, viewGroup, false), listener);
            case 3: return new SavedHomeViewHolder(inflater.inflate(R.layout.autocomplete_list_item_work_home, viewGroup, false), listener);
            case 4: return new SavedWorkViewHolder(inflater.inflate(R.layout.autocomplete_list_item_work_home, viewGroup, false), listener);
            case 5: return new AddHomeViewHolder(inflater.inflate(R.layout.autocomplete_list_item_work_home, viewGroup, false), listener);
            case 6: return new AddWorkViewHolder(inflater.inflate(R.layout.autocomplete_list_item_work_home, viewGroup, false), listener);
            case 7:
                return new NoResultsViewHolder(inflater.inflate(R.layout.autocomplete_list_item_no_results, viewGroup, false), listener);
            case 8:
                return new UseMapViewHolder(inflater.inflate(R.layout.autocomplete_list_item_use_map, viewGroup, false), listener);

        }
        throw new IllegalArgumentException("Invalid View Type [" + viewType + "]");
    }

    public void bind(AutocompleteListItem item)
    {
    }

    @OnClick(R.id.autocomplete_list_item_container)
    public void itemClicked()
    {
        // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) once the holder is no longer
        // tied to an adapter item.
        listener.onItemClicked(listItem, getAdapterPosition());
    }

    /**
     * Implemented by the list's owner and shared by every holder; onEditRequested is not called
     * from this class.
     */
    public interface ItemListener
    {
        void onItemClicked(AutocompleteListItem listItem, int position);

        void onEditRequested(AutocompleteListItem listItem);
    }
}
