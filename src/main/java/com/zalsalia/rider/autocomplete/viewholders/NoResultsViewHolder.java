/*
 * View type 7 row; it shows its inflated layout and binds no data.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;

public class NoResultsViewHolder extends AutocompleteViewHolder
{
    public NoResultsViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }
}
