package listeners;

import android.view.View;

import com.zalsalia.rider.autocomplete.viewholders.AutocompleteViewHolder;

/** A search row's edit button: asks to edit the row's saved place. */
public class HolderClickListener implements View.OnClickListener {
    public final AutocompleteViewHolder holder;
    public final int kind;

    public HolderClickListener(AutocompleteViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onEditRequested(holder.listItem);
    }
}
