/*
 * Contract that a journey fragment's host implements to hand out what the journey screen needs. By
 * return type, that is a time formatter, listener registry, map event listener, app context, view
 * model, location tracker, dialog manager and fragment manager, plus error display from
 * BaseErrorView.
 */
package journey;

import android.content.Context;

import androidx.fragment.app.k0_2;

import app.map.MapEventListener;
import app.rider.support.ListenerRegistry;
import app.rider.support.LocationTracker;
import app.rider.support.TripTimeFormatter;

import com.zalsalia.rider.dynamicjourney.DynamicJourneyViewModel;
import com.zalsalia.rider.models.Journey;

import mvp.BaseErrorView;
import mapping.DialogManager;

public interface JourneyFragmentHost extends BaseErrorView {

    TripTimeFormatter getLocationProvider();

    ListenerRegistry getResourceProvider();

    MapEventListener getPresenter();

    Context getAppContext();

    /**
     * Returns a JourneyStateHelper for the given journey, which answers phase and timing questions
     * about it.
     */
    JourneyStateHelper getJourneyStageHelper(Journey journey);

    DynamicJourneyViewModel getViewModel();

    LocationTracker getPreferences();

    DialogManager getAnalytics();

    k0_2 getFragmentManager2();
}
