/*
 * Stand-in for the expandable RecyclerView's child row holder (thoughtbot's library is served only
 * as an AAR).
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
