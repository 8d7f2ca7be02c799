/*
 * S casts its argument to a List and, when the list is non-null, asks the presenter to refresh its
 * saved-location markers. An empty list still triggers the refresh, and null does nothing.
 */
package app.booking;

import android.support.v4.media.e_2;

import java.util.List;

public class TripsLoadedObserver extends e_2 {
    public final PickupPresenter presenter;

    public TripsLoadedObserver(PickupPresenter presenter) {
        super();
        this.presenter = presenter;

    }

    @Override
    public void S(Object o) {
        List savedLocations = (List) o;
        if (savedLocations != null) {
            presenter.refreshSavedLocationMarkers();
        }
    }
}
