/*
 * View type 2 row; it adds nothing, so its inflated layout shows unchanged.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;

public class CurrentLocationViewHolder extends AutocompleteViewHolder
{
    public CurrentLocationViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }
}
