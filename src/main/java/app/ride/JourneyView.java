/*
 * Accessors that journey map code uses to reach the context, view model, map controller, dialogs,
 * navigation and string resources.
 */
package app.ride;

import android.content.Context;

import app.map.MapEventListener;
import app.rider.support.ListenerRegistry;
import app.rider.support.TripTimeFormatter;
import app.routes.RouteFactory;
import mvp.BaseErrorView;
import mapping.DialogManager;

public interface JourneyView extends BaseErrorView {
    RouteFactory getJourneyDetails();

    TripTimeFormatter getLocationProvider();

    Context getContext2();

    MapEventListener getMapController();

    /**
     * DefaultJourneyMapDataSource reads the pickup and dropoff names from this model's
     * firstOffering().
     */
    BookingViewModel getViewModel();

    DialogManager getDialogManager();

    ListenerRegistry getNavigator();

    String getString(int id);
}
