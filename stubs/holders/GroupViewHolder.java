/*
 * Stand-in for the expandable RecyclerView's group row holder (thoughtbot's library is served only
 * as an AAR): a tap on the row is reported to its listener with the row's position.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.GroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public GroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onGroupClick(getAdapterPosition());
        }
    }
}
