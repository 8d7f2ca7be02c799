/*
 * Two-line autocomplete row for view type 1, showing the item's main text on the first line and
 * its label on the second.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.torrens.R;

class MultiLineViewHolder extends AutocompleteViewHolder
{
    @BindView(R.id.text_primary_label)
    public TextView m_primaryLabel;
    @BindView(R.id.text_secondary_label)
    public TextView m_secondaryLabel;

    public MultiLineViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }

    @Override
    public void bind(AutocompleteListItem item)
    {
        // Both lines are set on every bind, so a recycled row never keeps the previous item's
        // text.
        m_primaryLabel.setText(item.getMainText());
        m_secondaryLabel.setText(item.getLabel());
    }
}
