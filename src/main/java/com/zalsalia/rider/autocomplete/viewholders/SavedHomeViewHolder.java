/*
 * Supplies the "home" title string to the shared saved-location row, which fills and styles the
 * row itself.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;

import com.zalsalia.torrens.R;

public class SavedHomeViewHolder extends SavedLocationViewHolder
{
    public SavedHomeViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }

    @Override
    public int getTitleResId()
    {
        return R.string.autocomplete_home;
    }
}
