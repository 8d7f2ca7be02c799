/*
 * Route for a booked trip: four points from the rider's pickup, through the service offering's
 * pickup and dropoff, to the rider's dropoff, plus the bounds around them.
 */
package app.routes;

import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.TripAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.rider.support.LatLngUtils;

import java.util.ArrayList;
import java.util.List;

public class BookedTripRoute extends TripRouteBase {

  public BookedTripRoute(
      ServiceOfferings serviceOfferings,
      TripAddress trigger,
      TripAddress destination) {
    // No single location is kept. serviceOfferings and both addresses must be non-null before
    // getPoints runs, or it throws NullPointerException.
    super(serviceOfferings, trigger, destination, null);
  }

  @Override
  public LatLngBounds getBounds() {
    final List<LatLng> points = getPoints();
    if (points.size() <= 1) {
      return null;
    } else {
      return LatLngUtils.boundsOf(points);
    }
  }

  @Override
  public List<LatLng> getPoints() {
    final List<LatLng> points = new ArrayList<>();

    points.add(pickup.getLatLng());
    points.add(serviceOfferings.getPickup().getLatLng());

    final LatLng destinationLatLng = serviceOfferings.getDropoff().getLatLng();

    points.add(serviceOfferings.getDropoff().getLatLng());

    points.add(dropoff.getLatLng());

    return points;
  }
}
