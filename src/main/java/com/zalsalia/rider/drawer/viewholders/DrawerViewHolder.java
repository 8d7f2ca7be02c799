/*
 * RecyclerView row for one drawer entry. The constructor has ButterKnife fill the label field and
 * the click wiring, bind() shows an item's label, and a click on the row is forwarded to the
 * shared DrawerItemListener along with the row's item.
 */
package com.zalsalia.rider.drawer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalia.rider.drawer.DrawerItemListener;
import com.zalsalia.rider.drawer.DrawerListItem;
import com.zalsalia.torrens.R;

public class DrawerViewHolder extends RecyclerView.ViewHolder {
    static public final int VIEW_TYPE_DRAWER_ITEM = 0;

    @BindView(R.id.drawer_list_item_label)
    public TextView m_primaryLabel;

    public final DrawerItemListener listener;

    public DrawerListItem item;

    public DrawerViewHolder(View itemView, DrawerItemListener listener) {
        super(itemView);

        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(DrawerListItem item) {
        final int labelResId = item.getLabelResId();
        final int iconResId = item.getIconResId();

        // Both ids must be positive, so the upcoming-journey item from DrawerPresenter (label id
        // 0) leaves the text as it was.
        if (labelResId > 0 && iconResId > 0)
            m_primaryLabel.setText(labelResId);
    }

    @OnClick
    public void onClick() {
        // A click while item is null does nothing.
        if (item != null) listener.onItemClicked(item);
    }
}
