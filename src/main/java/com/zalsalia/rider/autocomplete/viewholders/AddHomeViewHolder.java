/*
 * Supplies the "add home" title string to the shared add-saved-location row, which fills and
 * styles the row itself.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;

import com.zalsalia.torrens.R;

public class AddHomeViewHolder extends AddSavedLocationViewHolder
{
    public AddHomeViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }

    @Override
    public int getTitleResId()
    {
        return R.string.autocomplete_add_home_btn;
    }
}
