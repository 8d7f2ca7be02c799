package app.ride;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.ServiceRequests;
import com.zalsalia.rider.network.ServiceRequestsPayload;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import directions.DirectionsResponse;

/**
 * Network requests and map marker and polyline building for the journey map. The network calls
 * return rx.Observable results. The create methods return options that the caller still has to add to a
 * map.
 */
public interface JourneyMapDataSource {
    rx.Observable<ServiceRequests> getServiceRequest(String serviceRequestID);

    rx.Observable<Journey> getJourney(String journeyID);

    rx.Observable<ServiceRequests> createServiceRequest(String vehicleTypeID, ServiceRequestsPayload serviceRequestsPayload);

    rx.Observable<DirectionsResponse> getWalkingRoute(LatLng pickupLocation, LatLng destinationLocation);

    PolylineOptions createRoutePolyline();

    MarkerOptions createPinMarker(LatLng latLng);

    MarkerOptions createPickupMarker(LatLng latLng);

    MarkerOptions createRectangleMarker(LatLng latLng);

    MarkerOptions createCircleMarker(LatLng latLng);

    boolean isLocationEnabled();

}
