package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.trip.summary.SummaryBase;

/**
 * A list row's holder. The journey's stage rows show a summary item through bind; rows of other
 * lists fill their views themselves.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(SummaryBase item) {
    }
}
