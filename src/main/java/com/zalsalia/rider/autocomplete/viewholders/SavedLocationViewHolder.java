/*
 * Binds a row for a saved place. Each bind sets two text lines from the item and a title from the
 * subclass's string resource. It also swaps the rounded area's background by whether the item is
 * saved. It also declares its own edit button field.
 */
package com.zalsalia.rider.autocomplete.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.torrens.R;

abstract class SavedLocationViewHolder extends AutocompleteViewHolder
{
    @BindView(R.id.text_primary_label)
    public TextView m_primaryLabel;
    @BindView(R.id.text_secondary_label)
    public TextView m_secondaryLabel;
    @BindView(R.id.text_primary)
    public TextView m_primaryText;
    @BindView(R.id.rounding_area)
    public RelativeLayout m_roundArea;
    /**
     * Hides the base class field of the same name; this holder's binding fills this one, and the
     * base binding fills the base one.
     */
    @BindView(R.id.autocomplete_saved_location_edit_button)
    public BridjButton m_editButton;

    private Drawable m_defaultBackground;
    /**
     * Separate from the drawable because getBackground() may return null, so null alone couldn't
     * mean "not yet captured".
     */
    private boolean m_hasDefaultBackground;

    public SavedLocationViewHolder(View itemView, ItemListener listener)
    {
        super(itemView, listener);
    }

    @Override
    public void bind(AutocompleteListItem item)
    {
        m_primaryLabel.setText(item.getMainText());
        m_secondaryLabel.setText(item.getLabel());
        m_primaryText.setText(getTitleResId());
        // Read only on the first bind, before white has ever been set, so the saved case can
        // restore it after recycling. For example, an unsaved bind, then a saved one, gives white,
        // then the original.
        if (!m_hasDefaultBackground)
        {
            m_defaultBackground = m_roundArea.getBackground();
            m_hasDefaultBackground = true;
        }
        // Only unsaved items get the white background; a saved item gets the layout's
        // original background.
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
