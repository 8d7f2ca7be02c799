/*
 * Builds the upcoming-trips group from the list in the model's TaggedValue. An empty list yields
 * null. Otherwise it returns a fixed-size snapshot under a string-resource title, passing true
 * where the past-trips group passes false.
 */
package app.passes;

import com.zalsalia.rider.passes.PassesGroup;
import com.zalsalia.rider.passes.PassesListFragment;
import com.zalsalia.torrens.R;

import java.util.Arrays;
import java.util.List;

public class UpcomingTripsGroup extends PassesSource {
    public UpcomingTripsGroup(PassesHost host) {
        super(host);
    }

    @Override
    public PassesGroup getPassesGroup() {
        List<Object> items = (List<Object>) ((TaggedValue) this.model).value;
        if (items.size() > 0) {
            items = Arrays.asList(items.toArray());
            String pastBookingsString = ((PassesListFragment)((PassesPresenter)name).host).getResources().getString(R.string.passes_upcoming_trip);
            return new PassesGroup(pastBookingsString, (List) items, true);
        }

        return null;
    }
}
