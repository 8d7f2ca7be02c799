/*
 * Display contract for the find-trips screen, extending BaseView. It groups commands for the
 * title, progress, retry and no-connection states, for markers, zoom bounds and map padding, for
 * the now or later departure choice and time, and for trip results and service-area info. It also
 * has one query, isMapReady, which returns a boxed Boolean rather than a primitive.
 */
package app.booking;

import mvp.BaseView;
import app.time.ZonedTime;

import com.zalsalia.rider.models.ServiceAreaInfo;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface FindTripsScreen extends BaseView {
    void showTitle(String title);

    void showProgress();

    void showPickupMarker(int first, int second, int third, String text, LatLng location);

    void clearDepartureTime();

    void setZoomBounds(int first, int second);

    void showOriginMarker();

    void setNowSelected(Boolean selected);

    void setSelectedTab(int tab);

    void showMessage(String message);

    void showTripSearchPanel();

    void hideProgress();

    void resetMap();

    void showTripResults(ServiceOfferingSearches searches);

    void showSearchButton();

    void showCurrentLocation();

    void hideCurrentLocation();

    void showDepartureTime(Boolean leaveLater, ZonedTime time);

    void showNoConnection();

    void setLaterSelected(Boolean selected);

    Boolean isMapReady();

    void showRetryPrompt();

    void showServiceAreaInfo(ArrayList<ServiceAreaInfo> areas);

    void setMapPadding(int first, int second);

    void refreshMarkers();

    void dismissDialogs();
    void showMapLoading();
    void hideTitle();
}
