/*
 * Binds a row that offers to add a saved place. Each bind sets two text lines from the item and a
 * title from the subclass's string resource. It also picks the background by whether the item is
 * saved. Subclasses only choose the title; bind() does all the view work.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.torrens.R;

abstract class AddSavedLocationViewHolder extends AutocompleteViewHolder
{
    @BindView(R.id.text_primary_label)
    public TextView m_primaryLabel;
    @BindView(R.id.text_secondary_label)
    public TextView m_secondaryLabel;
    @BindView(R.id.text_primary)
    public TextView m_primaryText;
    @BindView(R.id.rounding_area)
    public RelativeLayout m_roundArea;

    private Drawable m_defaultBackground;
    /**
     * Kept apart from the drawable because getBackground() may return null, so a null check
     * couldn't tell "not captured" from "captured null".
     */
    private boolean m_hasDefaultBackground;

    public AddSavedLocationViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }

    @Override
    public void bind(AutocompleteListItem item)
    {
        m_primaryLabel.setText(item.getMainText());
        m_secondaryLabel.setText(item.getLabel());
        m_primaryText.setText(getTitleResId());
        // Captured on the first bind, before this holder has ever set white, so a recycled holder
        // can still restore the original. For example, an unsaved item then a saved item gives
        // white, then the layout's own background.
        if (!m_hasDefaultBackground)
        {
            m_defaultBackground = m_roundArea.getBackground();
            m_hasDefaultBackground = true;
        }
        // A saved item gets the layout's original background back.
        if (!item.isSaved())
        {
            m_roundArea.setBackgroundResource(R.color.primary_white);
        }
        else
        {
            m_roundArea.setBackground(m_defaultBackground);
        }
    } 

    public abstract int getTitleResId();
}
