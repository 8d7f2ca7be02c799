/*
 * RecyclerView adapter over the AutocompleteListItem rows that the presenters swap in as whole
 * lists. A row's type doubles as its view type, so AutocompleteViewHolder.createViewHolder
 * receives the type it needs to build the matching holder. On bind, the row is stored on the
 * holder before the holder is bound.
 */
package com.zalsalia.rider.autocomplete;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalia.rider.autocomplete.viewholders.AutocompleteViewHolder;

import java.util.ArrayList;
import java.util.List;

import listeners.HolderClickListener;

public class AutocompleteAdapter extends RecyclerView.Adapter {

  public final AutocompleteViewHolder.ItemListener holderListener;
  /**
   * The presenters replace this list rather than edit it, then refresh the view;
   * AutocompleteItemDecoration reads it directly by adapter position.
   */
  public List<AutocompleteListItem> items = new ArrayList<>();

  public AutocompleteAdapter(AutocompleteViewHolder.ItemListener holderListener) {
    this.holderListener = holderListener;
  }

  public AutocompleteListItem getItem(int index) {
    return items.get(index);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return AutocompleteViewHolder.createViewHolder(holderListener, parent, viewType);
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AutocompleteViewHolder autoHolder = (AutocompleteViewHolder) holder;
    autoHolder.bind(autoHolder.listItem = items.get(position));
    int type = autoHolder.listItem.getType();
    // Home and work rows get an edit button
    if (type == 3 || type == 4) {
      // Holders are recycled, so a fresh click listener is attached on every bind of a type-3 or
      // type-4 row.
      autoHolder.m_editButton.setOnClickListener(new HolderClickListener(autoHolder, 1));
    }
  }
}
