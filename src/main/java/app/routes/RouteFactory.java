/*
 * Picks the route type for the booking stage and passes on only the inputs that type uses.
 */
package app.routes;

import com.zalsalia.rider.models.BookingStage;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.TripAddress;
import com.google.android.gms.maps.model.LatLng;

public class RouteFactory {
  public TripRouteBase createRoute(
      BookingStage stage,
      ServiceOfferings serviceOfferings,
      TripAddress startPoint,
      TripAddress endPoint,
      LatLng userLocation) {
    // A null stage throws NullPointerException here; stages other than FIND_TRIP and BOOK_TRIP
    // throw IllegalArgumentException.
    switch (stage) {
      case FIND_TRIP:
        return new FindTripRoute(userLocation, startPoint, endPoint);
      case BOOK_TRIP:
        return new BookedTripRoute(serviceOfferings, startPoint, endPoint);
      default:
        throw new IllegalArgumentException("Invalid Book Stage [" + stage + "]");
    }
  }
}
