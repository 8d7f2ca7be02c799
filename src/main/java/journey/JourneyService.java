/*
 * Data and map-drawing contract behind the journey screen. It loads, saves and cancels journeys,
 * streams loading state and stop lists, fetches vehicle locations and wifi details, and builds the
 * marker, polyline, circle and ETA info-window options the map draws. Loading state is a
 * BehaviorSubject, so a new subscriber gets the latest value at once, while stop lists use a
 * PublishSubject that only delivers emissions made after subscribing.
 */
package journey;

import com.zalsalia.rider.models.BookingCancellation;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.JourneyStop;
import com.zalsalia.rider.models.Vehicle;
import com.zalsalia.rider.models.VehicleLocation;
import com.zalsalia.rider.views.widgets.BridjEtaMarkerInfoWindow;
import com.zalsalia.rider.wifi.WifiInfo;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public interface JourneyService {

    rx.subjects.BehaviorSubject<Boolean> observeLoadingState();

    rx.Observable<Journey> loadJourney(String orderTicketId);

    rx.Observable<BookingCancellation> cancelBooking(String tripId);

    void saveJourney(String ticketId, Journey journey);

    /**
     * VehicleLocationLoader calls this with the journey's booking id and stage name.
     */
    rx.Observable<VehicleLocation> loadVehicleLocation(String bookingId, String stageName);

    WifiInfo fetchWifiInfo(Vehicle vehicle);

    rx.subjects.PublishSubject<List<JourneyStop>> observeJourneyStops();

    MarkerOptions createPickupMarker(LatLng position);

    MarkerOptions createOriginMarker(LatLng position);

    MarkerOptions createVehicleMarker(LatLng position);

    MarkerOptions createDestinationMarker(LatLng position);

    MarkerOptions createStopMarker(LatLng position, float index);

    BridjEtaMarkerInfoWindow createEtaMarkerInfoWindow(long nextCheckIn);

    /**
     * RoutePointsMapper passes route points to the options returned here before they are drawn.
     */
    PolylineOptions createRoutePolyline();

    CircleOptions createAccuracyCircle(LatLng location);
}
