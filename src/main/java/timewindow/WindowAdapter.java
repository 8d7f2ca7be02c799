/*
 * Binds a list of RideDetails to rows built from item_time_window. Each ride's title, subtitle and
 * label go into three TextViews, and its enabled and selected flags go onto the row itself. Each
 * holder keeps the ride it last showed and a reference to the adapter's host. One
 * ActionClickListener per holder, attached when the holder is made, handles that row's taps
 * through the holder.
 */
package timewindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalia.rider.models.RideDetails;
import com.zalsalia.torrens.R;

import addresspicker.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

/** The trip's time windows: each offering's drop-off window, pick-up window and date. */
public class WindowAdapter extends RecyclerView.Adapter<WindowAdapter.WindowHolder> {
    public final Object host;
    /**
     * The owner replaces or changes this list and must then notify the adapter. Positions index
     * straight into it.
     */
    public List<RideDetails> items = new ArrayList<>();

    public WindowAdapter(Object host) {
        this.host = host;
    }

    @Override
    public WindowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WindowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_window, parent, false));
    }

    @Override
    public void onBindViewHolder(WindowHolder holder, int position) {
        RideDetails ride = items.get(position);
        holder.title.setText(ride.getTitle());
        holder.subtitle.setText(ride.getSubtitle());
        holder.label.setText(ride.getLabel());
        // Enabled and selected are set on the row view, so its state drawables follow the ride. A
        // disabled row does not fire its click listener.
        holder.itemView.setEnabled(ride.isEnabled());
        holder.itemView.setSelected(ride.isSelected());
        // This is set on every bind because holders are reused. Without it, a tap on a recycled
        // row would act on the ride that row showed before.
        holder.item = ride;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The class is non-static so each holder can copy the adapter's host when it is built.
     */
    public class WindowHolder extends RecyclerView.ViewHolder {
        /** The screen the list is on; a tap picks the row's trip there. */
        public final Object listener = host;
        public RideDetails item;
        final TextView title;
        final TextView subtitle;
        final TextView label;

        WindowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.window_title);
            subtitle = itemView.findViewById(R.id.window_subtitle);
            label = itemView.findViewById(R.id.window_label);
            // The listener is attached once per holder and gets the holder itself, so at tap time
            // it reads whatever item the last bind stored.
            itemView.setOnClickListener(new ActionClickListener(this, 2));
        }
    }
}
