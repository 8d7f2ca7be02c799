/*
 * Declares what the find-trips code takes from its host: the view model, geocoding and location
 * objects, a map client, preferences, passenger limits, analytics, saved locations and the host
 * Context. createTripSearch is a factory taking a passenger count and two long time values.
 * MapDataRepository reads the host context and the saved locations manager through this interface.
 */
package app.booking;

import android.content.Context;

import mvp.BaseErrorView;
import app.map.MapEventListener;
import app.rider.support.AppPreferences;
import app.rider.support.GeocoderCache;
import app.rider.support.LocationTracker;
import app.routes.RouteFactory;

import com.zalsalia.rider.network.HereMapClient;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;

public interface FindTripsComponent extends BaseErrorView {
    FindTripsViewModel getViewModel();
    GeocoderCache getLocationTracker();
    LocationTracker createTripSearch(int passengerCount, long destTime,long destDurationTime);
    HereMapClient getHereMapClient();
    AppPreferences getPreferences();
    int getMaxPassengers();
    int getPassengerLimit();
    MapEventListener getMapSettings();
    RouteFactory getAnalytics();
    SavedLocationRepository getSavedLocationsManager();
    Context getHostContext();
}
