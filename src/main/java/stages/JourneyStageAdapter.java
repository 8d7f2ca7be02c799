/*
 * Shows trip summaries in a RecyclerView and picks one of three row layouts by each summary's
 * class. getItemViewType turns each item into a number. onCreateViewHolder turns that number into
 * the matching layout and holder, and onBindViewHolder hands the item to the holder's bind. The
 * public items list is the only state, and all three callbacks read it by position.
 */
package stages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalia.rider.dynamicjourney.stages.adapter.ImageViewHolder;
import com.zalsalia.rider.dynamicjourney.stages.adapter.PassViewHolder;
import com.zalsalia.rider.dynamicjourney.stages.adapter.ScheduleViewHolder;
import com.zalsalia.torrens.R;

import adapters.BaseViewHolder;

import app.trip.summary.DetailedSummary;
import app.trip.summary.ExtendedSummary;
import app.trip.summary.SummaryBase;

import java.util.ArrayList;
import java.util.List;

/** The journey screen's stage rows: a timeline row per stage, a pass row, and title rows. */
public class JourneyStageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The owner fills this list directly. RecyclerView sees a change only after the owner calls a
     * notify method, so the list must match what was last announced.
     */
    public final List<SummaryBase> items = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        SummaryBase item = items.get(position);
        // ExtendedSummary is tested first, so an item that is also a DetailedSummary gets 1. Any
        // other SummaryBase falls to 0.
        if (item instanceof ExtendedSummary) return 1;
        if (item instanceof DetailedSummary) return 2;
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // These numbers must match getItemViewType: 1 gives the schedule layout, 2 the pass
        // layout, and anything else the image layout.
        if (viewType == 1) {
            return new ScheduleViewHolder(inflater.inflate(R.layout.item_journey_stage_schedule, parent, false));
        }
        if (viewType == 2) {
            return new PassViewHolder(inflater.inflate(R.layout.item_journey_stage_pass, parent, false));
        }
        View view = inflater.inflate(R.layout.item_journey_stage_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder was built for this position's view type, so it gets the summary subclass that
        // type was chosen for.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
