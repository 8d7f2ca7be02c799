/*
 * View type 8 row with no bind logic. Its one extra field points at the same title view as the
 * base holder's m_UseMapTitle.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalia.torrens.R;

class UseMapViewHolder extends AutocompleteViewHolder
{
    @BindView(R.id.autocomplete_list_use_map_title)
    public TextView m_primaryLabel;

    public UseMapViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }
}
