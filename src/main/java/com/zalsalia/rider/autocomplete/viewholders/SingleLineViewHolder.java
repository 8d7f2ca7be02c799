/*
 * One-line autocomplete row for view type 0, showing only the item's main text; any label on the
 * item is ignored.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.torrens.R;

class SingleLineViewHolder extends AutocompleteViewHolder
{
    @BindView(R.id.text_primary_label)
    public TextView m_primaryLabel;

    public SingleLineViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }

    @Override
    public void bind(AutocompleteListItem item)
    {
        // Set on every bind so a recycled row never keeps the previous text.
        m_primaryLabel.setText(item.getMainText());
    }
}
