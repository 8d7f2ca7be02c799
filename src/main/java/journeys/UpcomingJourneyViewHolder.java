package journeys;

import android.view.View;

import com.zalsalia.rider.drawer.DrawerItemListener;
import com.zalsalia.rider.drawer.viewholders.DrawerViewHolder;

/**
 * The drawer's row for the rider's upcoming journey. Its item has no label of its own, so the
 * row keeps the "view trip" text of its layout; a tap opens the journey like any drawer row.
 */
public class UpcomingJourneyViewHolder extends DrawerViewHolder {
    public UpcomingJourneyViewHolder(View itemView, DrawerItemListener listener) {
        super(itemView, listener);
    }
}
