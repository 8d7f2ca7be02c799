package com.zalsalia.rider.autocomplete.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.torrens.R;

/**
 * Saved home and work rows, view types 3 and 4; subclasses only supply the title.
 */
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
     * Hides the base class's m_editButton; both fields are bound to the same view id.
     */
    @BindView(R.id.autocomplete_saved_location_edit_button)
    public BridjButton m_editButton;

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
        // Only unsaved items get the white background; a saved item's background is left
        // untouched.
        if (!item.isSaved())
        {
            m_roundArea.setBackgroundResource(R.color.primary_white);
        }
    } 

    public abstract int getTitleResId();
}
