/*
 * Shared state and geometry for trip routes: subclasses decide the points and bounds, and
 * getCenter centres over whatever points they return.
 */
package app.routes;

import com.google.common.base.Predicates;

import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.TripAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.common.collect.FluentIterable;

import app.rider.support.LatLngUtils;

import java.util.List;

public abstract class TripRouteBase {

  public final ServiceOfferings serviceOfferings;
  public final TripAddress pickup;
  public final TripAddress dropoff;
  public final LatLng singleLocation;

  /**
   * FindTripRoute passes a null serviceOfferings and BookedTripRoute a null singleLocation, so
   * each of those two fields is set by one subclass only.
   */
  public TripRouteBase(ServiceOfferings serviceOfferings, TripAddress pickup, TripAddress dropoff,
      LatLng singleLocation) {
    this.serviceOfferings = serviceOfferings;
    this.pickup = pickup;
    this.dropoff = dropoff;
    this.singleLocation = singleLocation;
  }

  public abstract LatLngBounds getBounds();

  public abstract List<LatLng> getPoints();

  public LatLng getCenter() {
    // Null points are dropped first, so a null current location never reaches boundsOf.
    final LatLngBounds latLngBounds = LatLngUtils.boundsOf(
        FluentIterable.from(getPoints()).filter(Predicates.notNull()).toList());

    return latLngBounds.getCenter();
  }
}
