/*
 * Route used while searching for a trip: the origin and destination when both are set, otherwise
 * only the user's current location.
 */
package app.routes;

import com.zalsalia.rider.models.TripAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.rider.support.LatLngUtils;

import java.util.ArrayList;
import java.util.List;

public class FindTripRoute extends TripRouteBase {

  public FindTripRoute(
      LatLng currentLocation,
      TripAddress origin,
      TripAddress destination) {
    super(null, origin, destination, currentLocation);
  }

  @Override
  public LatLngBounds getBounds() {
    final List<LatLng> points = getPoints();
    // One point has no area to fit. For example, a missing destination leaves only
    // currentLocation, so this returns null.
    if (points.size() <= 1) {
      return null;
    } else {
      return LatLngUtils.boundsOf(points);
    }
  }

  @Override
  public List<LatLng> getPoints() {
    final List<LatLng> points = new ArrayList<>();

    if (pickup != null && dropoff != null) {
      points.add(pickup.getLatLng());
      points.add(dropoff.getLatLng());
    } else {
      // currentLocation may itself be null here; getCenter filters such nulls out.
      points.add(singleLocation);
    }

    return points;
  }
}
