/*
 * Applies a passenger-count fragment result to the find-trips presenter, then refreshes the search
 * fragment.
 */
package app.booking;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.zalsalia.rider.booking.findtrips.FindTripsFragment;

public class PassengerCountListener implements FragmentResultListener {
    public final FindTripsFragment fragment;

    public PassengerCountListener(FindTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {

        int passengers = bundle.getInt("totalPassengersCount");
        int wheelchairSpaces = bundle.getInt("wheelchairSpaceCount");
        // Bundle.getInt returns 0 for a missing key, so counts are applied only when the total is
        // positive. For example, 0 passengers with 1 wheelchair space is ignored. The refresh
        // below runs either way.
        if (passengers > 0) {
            fragment.presenter.setPassengerCounts(
                    passengers,
                    wheelchairSpaces);
        }
        String logTag = FindTripsFragment.autocompleteResultAction;
        fragment.refreshSearchFragment();
    }
}
