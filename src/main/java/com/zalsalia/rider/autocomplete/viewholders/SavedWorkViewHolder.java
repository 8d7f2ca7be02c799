/*
 * Supplies the "work" title string to the shared saved-location row, which fills and styles the
 * row itself.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;

import com.zalsalia.torrens.R;

public class SavedWorkViewHolder extends SavedLocationViewHolder
{
    public SavedWorkViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }

    @Override
    public int getTitleResId()
    {
        return R.string.autocomplete_work;
    }
}
