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
 * return go.o_2 results. The create methods return options that the caller still has to add to a
 * map.
 */
public interface JourneyMapDataSource {
    go.o_2<ServiceRequests> getServiceRequest(String serviceRequestID);

    go.o_2<Journey> getJourney(String journeyID);

    go.o_2<ServiceRequests> createServiceRequest(String vehicleTypeID, ServiceRequestsPayload serviceRequestsPayload);

    go.o_2<DirectionsResponse> getWalkingRoute(LatLng pickupLocation, LatLng destinationLocation);

    PolylineOptions createRoutePolyline();

    MarkerOptions createPinMarker(LatLng latLng);

    MarkerOptions createPickupMarker(LatLng latLng);

    MarkerOptions createRectangleMarker(LatLng latLng);

    MarkerOptions createCircleMarker(LatLng latLng);

    boolean isLocationEnabled();

}
