/*
 * Abstracts the map data the find-trips code needs. It covers marker icons by drawable resource
 * id, polygon options for service areas and their holes, the current location and the permission
 * check, trip creation and lookup, and streams of service areas and saved locations.
 * MapDataRepository implements it.
 */
package app.booking;

import com.google.android.gms.maps.model.BitmapDescriptor;
import rx.Observable;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.zalsalia.rider.servicearea.ServiceAreaBlobHole;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;

public interface MapDataGateway {
    BitmapDescriptor getCircleMarkerIcon(int drawableResId);

    BitmapDescriptor getIconDescriptor(int drawableResId);

    PolygonOptions createHolePolygon(ServiceAreaBlobHole hole);

    LatLng getCurrentLatLng();

    boolean hasLocationPermission();

    /**
     * Implementations receive the final boolean by position; MapDataRepository passes it on to the
     * REST client unchanged.
     */
    Observable<ServiceOfferingSearches> createTrip(TripAddress pickupAddress,
                                                   TripAddress destinationAddress,
                                                   int passengerCount, int wheelchairCount,
                                                   String tripType,
                                                   boolean isNewTrip);

    Observable<ServiceOfferingSearches> getTrips(String tripId);

    PolygonOptions createServiceAreaPolygon(ServiceAreaBlob blob);

    Observable<ServiceAreaBlob> observeServiceAreas();

    Observable<ServiceAreaBlob> observeServiceAreaForLocation(LatLng latLng);

    Observable<List<SavedLocation>> observeSavedLocations();
}
